package app.shared.core.track.event;

import android.util.Log;

/** Sign-in screen event (signed in): category and label; send() writes it to the log. */
public class LoginEvent {
    public String category;
    public String label;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns the same object, not a copy.
     */
    public LoginEvent build() {
        return this;
    }

    public void send() {
        // Only written to the system log; an unset category or label prints as "null".
        Log.i("LoginEvent", category + " " + label);
    }
}
