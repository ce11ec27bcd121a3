/*
 * An immutable holder for one text reply from the service.
 */
package speech.asr.realtime.model;

/**
 * 识别服务的一次应答：识别出的文字
 */
public class Result {
    public final String text;

    public Result(String text) {
        this.text = text;
    }
}
