/*
 * Set name and value, then report logs them joined by a space under the SelectLogEvent tag. Unset
 * fields print as null.
 */
package app.voice.recorder.log.event;

import android.util.Log;

/**
 * 选择日志：名称与所选的值，report() 写入日志
 */
public class SelectLogEvent {
    public String name;
    public String value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public SelectLogEvent build() {
        return this;
    }

    public void report() {
        Log.i("SelectLogEvent", name + " " + value);
    }
}
