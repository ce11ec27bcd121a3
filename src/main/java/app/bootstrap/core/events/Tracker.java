package app.bootstrap.core.events;

import android.util.Log;

/**
 * Smallest form of the SDK's debug log (its owner's version replaces it): every form writes its message under its tag.
 * The four-argument forms are the default-argument bridges; bit 2 of the mask drops the tag.
 */
public final class Tracker {

    public static void log(String message, String tag) {
        Log.d(tag == null ? "Tracker" : tag, String.valueOf(message));
    }

    public static void log$default(String message, String tag, int mask, Object marker) {
        log(message, (mask & 2) != 0 ? null : tag);
    }

    public static void debug(String message, String tag) { log(message, tag); }

    public static void logDebug(String message, String tag) { log(message, tag); }

    public static void logEvent(String message, String tag) { log(message, tag); }

    public static void onEvent(String message, String tag) { log(message, tag); }

    public static void track(String message, String tag) { log(message, tag); }

    public static void track(String message, String tag, int mask, Object marker) { log$default(message, tag, mask, marker); }

    public static void trackError(String message, String tag) { log(message, tag); }

    public static void trackError(String message, String tag, int mask, Object marker) { log$default(message, tag, mask, marker); }

    public static void trackEvent(String message, String tag) { log(message, tag); }

    public static void trackEvent(String message, String tag, int mask, Object marker) { log$default(message, tag, mask, marker); }

    public static void trackEvent$default(String message, String tag, int mask, Object marker) { log$default(message, tag, mask, marker); }

    public static void trackLog(String message, String tag) { log(message, tag); }

    public static void trackMessage(String message, String tag, int mask, Object marker) { log$default(message, tag, mask, marker); }

    public static void trackScreen(String message, String tag) { log(message, tag); }

    public static void trackScreen(String message, String tag, int mask, Object marker) { log$default(message, tag, mask, marker); }

    public static void trackScreen$default(String message, String tag, int mask, Object marker) { log$default(message, tag, mask, marker); }
}
