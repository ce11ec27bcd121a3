package app.sdk.info.init;

import android.content.Context;
import android.os.Looper;

import analytics.core.Analytics;
import sdk.event.core.dispatch.EventDispatcher;

/**
 * The event SDK's start hooks for its reporters: a key event is logged by name; a due flush triggers the uploader.
 */
public class InitLoader {
    public static volatile Context context;

    /**
     * Only the context is kept; the looper is not used.
     */
    public static void load(Context ctx, Looper looper) {
        context = ctx;
    }

    public static void processKeyEvent(String keyName) {
        EventDispatcher.getInstance().logEvent(keyName);
    }

    public static void scheduleFlush() {
        // Delay 0 runs the flush as soon as the uploader reaches it.
        Analytics.getInstance().getUploader().postDelayed("flush", 0);
    }
}
