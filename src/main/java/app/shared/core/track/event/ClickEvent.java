package app.shared.core.track.event;

import android.util.Log;

/** Sign-in screen event (clicked): target and source; send() writes it to the log. */
public class ClickEvent {
    public String target;
    public String source;

    public void setTarget(String target) {
        this.target = target;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns the same object; the fields stay settable after build.
     */
    public ClickEvent build() {
        return this;
    }

    public void send() {
        // Only written to the system log; an unset field prints as "null".
        Log.i("ClickEvent", target + " " + source);
    }
}
