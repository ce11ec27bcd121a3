package stats.trigger;

import android.content.Context;

import app.init2.ReflectiveProvider;
import sdk.event.core.dispatch.EventDispatcher;

/**
 * Logs what woke the event SDK (screen on, network back) as an event named after it.
 */
public class TriggerReporter {
    public static void reportEvent(Context context, ReflectiveProvider session, String trigger) {
        // Without a session the trigger is dropped, not queued.
        if (session != null) {
            EventDispatcher.getInstance().logEvent(trigger);
        }
    }
}
