package app.sdk.info.init;

import android.os.Bundle;

import sdk.event.core.dispatch.EventDispatcher;

/**
 * The upload queue's own reports: its state codes go to the debug log; {@link #log} sends an event (the heartbeat)
 * through the SDK's dispatch.
 */
public class Tracker {
    /**
     * One shared instance for log(); the state reports are static and need none.
     */
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getTracker() {
        return INSTANCE;
    }

    public static void trackCode(int code) {
        // Only written to the debug log under the EventReporter tag; nothing is sent.
        app.bootstrap.core.events.Tracker.log("event queue state " + code, "EventReporter");
    }

    public static void trackWithExtras(int code, Bundle extras) {
        app.bootstrap.core.events.Tracker.log("event queue state " + code + " " + extras, "EventReporter");
    }

    public void log(int id, Bundle bundle) {
        EventDispatcher.getInstance().send(id, bundle);
    }
}
