/*
 * A builder-style holder whose setters fill name and desc. build returns the same object, and
 * report writes both, space-joined, to Logcat at info level.
 */
package app.voice.recorder.log.event;

import android.util.Log;

/**
 * 点击日志：名称与描述，report() 写入日志
 */
public class ClickLogEvent {
    public String name;
    public String desc;

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ClickLogEvent build() {
        return this;
    }

    public void report() {
        Log.i("ClickLogEvent", name + " " + desc);
    }
}
