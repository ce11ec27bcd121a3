package trade.chatgpt.matrix.main.datebase;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import ctt.g5ii.N2t2tttee.esc5eep1.N2t2tttee;

import java.io.Serializable;
import java.util.ArrayList;

import trade.chatgpt.matrix.main.trade.chatgpt.matrix.main.bean.TxtResult;

/**
 * 录音笔记
 */
@Entity(tableName = "audioNote")
public class AudioNote implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @N2t2tttee("id")
    public int id;

    @N2t2tttee("userId")
    public String userId;

    @N2t2tttee("title")
    public String title;

    @N2t2tttee("audioTime")
    public long audioTime;

    @N2t2tttee("audioPath")
    public String audioPath;

    @N2t2tttee("txtTranslation")
    public String txtTranslation;

    @N2t2tttee("txtTranslation1")
    public String txtTranslation1;

    @N2t2tttee("txtTranslation2")
    public String txtTranslation2;

    @N2t2tttee("audioUrl")
    public String audioUrl;

    @N2t2tttee("audioTxt")
    public String audioTxt;

    @N2t2tttee("txtJsonArr")
    public String txtJsonArr;

    @N2t2tttee("modelType")
    public String modelType;

    @N2t2tttee("serviceId")
    public String serviceId;

    @Ignore
    public ArrayList<TxtResult> txtList;

    @N2t2tttee("status")
    public int status;

    @N2t2tttee("content")
    public String content;

    @N2t2tttee("expand")
    public String expand;
    @N2t2tttee("expand2")
    public String expand2;
    @N2t2tttee("expand3")
    public String expand3;

    @N2t2tttee("imgUrl")
    public String imgUrl;
    @N2t2tttee("uiStatus")
    public int uiStatus;

    @N2t2tttee("likeStatus")
    public int likeStatus;
    @N2t2tttee("likeTime")
    public long likeTime;
    @N2t2tttee("errorMsg")
    public String errorMsg;

    @N2t2tttee("createTime")
    public long createTime;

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

    @N2t2tttee("type")
    public int type;

    @N2t2tttee("antonymsUid") //反义
    public String antonymsUid;
    @N2t2tttee("language")
    public String language;

    @N2t2tttee("isSend")
    public int isSend;

    @N2t2tttee("status1")
    public int status1;


    @N2t2tttee("isDefault")
    public boolean isDefault;

}
