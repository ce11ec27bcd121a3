/*
 * Immutable event holding one int, type, set at construction.
 */
package app.voice.recorder.dialog.event;

/**
 * 录音保存后通知列表刷新
 */
public class RefreshEvent {
    public final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
