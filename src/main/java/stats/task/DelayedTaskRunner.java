package stats.task;

import app.analytics.EventReporter;
import app.sdk.info.util.ChannelInfo;

/**
 * The event SDK's own queue: it runs the SDK's start on its thread and uploads the events sent by name; it keeps the
 * session key the app sets.
 */
public class DelayedTaskRunner extends EventReporter {
    /**
     * volatile, so a key set from any thread is seen by the queue's thread.
     */
    public volatile String key;

    public static DelayedTaskRunner create() {
        return new DelayedTaskRunner();
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getSettingsKey() {
        // Per channel: channel "x" gives "x_el_v1".
        return ChannelInfo.getChannelName() + "_el_v1";
    }

    @Override
    public String getChannelName() {
        return "el_ch";
    }

    public void execute(Runnable runnable) {
        // Runs on this queue's thread, not the caller's.
        postRunnable(runnable);
    }

    public void setKey(String key) {
        this.key = key;
    }

    // Sends what was queued before the SDK was ready.
    public void runPending() {
        // A trigger named "pending", with no delay.
        scheduleTrigger("pending", 0);
    }

    // Drops a trigger that has not run yet.
    public void cancelPending() {
        // removeMessages drops only messages not yet handled; a trigger already running goes on.
        handler.removeMessages(11);
    }
}
