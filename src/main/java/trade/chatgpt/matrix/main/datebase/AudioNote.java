/*
 * Room entity for table audioNote, also serializable by Gson and by Java serialization. A row
 * keeps a recording's path, URL and length, its transcription and translations, and chat-message
 * style fields such as isSend, language and isDefault. New notes start with id 0 until the
 * database assigns one, which AudioNoteManager.insertNoteReturnId writes back.
 */
package trade.chatgpt.matrix.main.datebase;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import trade.chatgpt.matrix.main.trade.chatgpt.matrix.main.bean.TxtResult;

/**
 * 录音笔记
 */
@Entity(tableName = "audioNote")
public class AudioNote implements Serializable {

    /**
     * With autoGenerate, an id of 0 counts as unset and SQLite picks the next rowid; a nonzero id
     * combined with the DAO's REPLACE inserts overwrites the row with that id.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    public int id;

    @SerializedName("userId")
    public String userId;

    @SerializedName("title")
    public String title;

    @SerializedName("audioTime")
    public long audioTime;

    @SerializedName("audioPath")
    public String audioPath;

    @SerializedName("txtTranslation")
    public String txtTranslation;

    @SerializedName("txtTranslation1")
    public String txtTranslation1;

    @SerializedName("txtTranslation2")
    public String txtTranslation2;

    @SerializedName("audioUrl")
    public String audioUrl;

    @SerializedName("audioTxt")
    public String audioTxt;

    @SerializedName("txtJsonArr")
    public String txtJsonArr;

    @SerializedName("modelType")
    public String modelType;

    @SerializedName("serviceId")
    public String serviceId;

    @Ignore
    public ArrayList<TxtResult> txtList;

    @SerializedName("status")
    public int status;

    @SerializedName("content")
    public String content;

    @SerializedName("expand")
    public String expand;
    @SerializedName("expand2")
    public String expand2;
    @SerializedName("expand3")
    public String expand3;

    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("uiStatus")
    public int uiStatus;

    @SerializedName("likeStatus")
    public int likeStatus;
    @SerializedName("likeTime")
    public long likeTime;
    @SerializedName("errorMsg")
    public String errorMsg;

    @SerializedName("createTime")
    public long createTime;

    /**
     * This is the sole constructor, so Room also uses it for loaded rows, matching parameter names
     * to columns, and then sets the remaining columns through the public fields; on new notes
     * those fields stay 0, false or null.
     */
    public AudioNote(String userId, String title, String audioPath,
                     String audioUrl, long audioTime,
                     String audioTxt, String txtJsonArr, long createTime) {
        this.userId = userId;
        this.title = title;
        this.audioTime = audioTime;
        this.audioPath = audioPath;
        this.audioUrl = audioUrl;
        this.audioTxt = audioTxt;
        this.txtJsonArr = txtJsonArr;
        this.createTime = createTime;
    }

    @SerializedName("type")
    public int type;

    @SerializedName("antonymsUid") //反义
    public String antonymsUid;
    @SerializedName("language")
    public String language;

    @SerializedName("isSend")
    public int isSend;

    @SerializedName("status1")
    public int status1;


    /**
     * Room stores this as the integer 0 or 1.
     */
    @SerializedName("isDefault")
    public boolean isDefault;

}
