/*
 * Holds only the five columns that AudioNoteDao's summary queries select, so note lists skip the
 * long text fields of AudioNote; each Gson name equals the Java field name.
 */
package trade.chatgpt.matrix.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 录音笔记精简
 */
public class AudioNoteMin implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("audioUrl")
    public String audioUrl;
    @SerializedName("audioTime")
    public long audioTime;
    @SerializedName("createTime")
    public long createTime;


}
