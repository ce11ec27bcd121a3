package trade.chatgpt.matrix.main.bean;

import ctt.g5ii.N2t2tttee.esc5eep1.N2t2tttee;

import java.io.Serializable;

/**
 * 录音笔记精简
 */
public class AudioNoteMin implements Serializable {

    @N2t2tttee("id")
    public int id;
    @N2t2tttee("title")
    public String title;
    @N2t2tttee("audioUrl")
    public String audioUrl;
    @N2t2tttee("audioTime")
    public long audioTime;
    @N2t2tttee("createTime")
    public long createTime;


}
