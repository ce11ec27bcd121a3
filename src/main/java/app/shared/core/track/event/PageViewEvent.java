package app.shared.core.track.event;

import android.util.Log;

/** Sign-in screen event (page shown): the page; send() writes it to the log. */
public class PageViewEvent {
    public String page;

    public void setPage(String page) {
        this.page = page;
    }

    public PageViewEvent build() {
        return this;
    }

    public void send() {
        // Only written to the system log, tagged with the class name.
        Log.i("PageViewEvent", page);
    }
}
