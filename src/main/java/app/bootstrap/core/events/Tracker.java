/*
 * Writes debug and error messages to the Android log under a caller's tag. Each alias ends in log
 * or trackError. Each four-argument form keeps or replaces the tag by the mask before delegating.
 */
package app.bootstrap.core.events;

import android.util.Log;

/**
 * The app's debug log: each form writes a message under a tag (the default tag where the caller passes none).
 * The four-argument forms are the default-argument bridges: bit 2 of the mask takes the default tag.
 */
public final class Tracker {
    public static final String DEFAULT_TAG = "Tracker";

    public static void log(String message, String tag) {
        // A null tag also falls back to DEFAULT_TAG, and String.valueOf turns a null message into
        // the text "null", so Log.d never receives null.
        Log.d(tag == null ? DEFAULT_TAG : tag, String.valueOf(message));
    }

    public static void log$default(String message, String tag, int mask, Object unused) {
        // For example, mask 2 with tag "Pay" logs under "Tracker", while mask 0 or mask 1 keeps
        // "Pay"; the last argument is ignored.
        log(message, (mask & 2) != 0 ? DEFAULT_TAG : tag);
    }

    public static void trackError(String message, String tag) {
        // Same fallbacks as log, but at error level.
        Log.e(tag == null ? DEFAULT_TAG : tag, String.valueOf(message));
    }

    public static void trackError(String message, String tag, int mask, Object unused) {
        // The error-level counterpart of log$default, with the same mask rule.
        trackError(message, (mask & 2) != 0 ? DEFAULT_TAG : tag);
    }

    /**
     * The two-argument aliases from here on all write at debug level through log.
     */
    public static void debug(String message, String tag) {
        log(message, tag);
    }

    public static void logDebug(String message, String tag) {
        log(message, tag);
    }

    public static void logEvent(String message, String tag) {
        log(message, tag);
    }

    public static void onEvent(String message, String tag) {
        log(message, tag);
    }

    public static void trackLog(String message, String tag) {
        log(message, tag);
    }

    public static void track(String message, String tag) {
        log(message, tag);
    }

    public static void track(String message, String tag, int mask, Object unused) {
        // Every four-argument alias delegates to log$default, so the bit-2 rule and the debug
        // level hold for each of them.
        log$default(message, tag, mask, unused);
    }

    public static void trackMessage(String message, String tag, int mask, Object unused) {
        log$default(message, tag, mask, unused);
    }

    public static void trackEvent(String message, String tag) {
        log(message, tag);
    }

    public static void trackEvent(String message, String tag, int mask, Object unused) {
        log$default(message, tag, mask, unused);
    }

    public static void trackEvent$default(String message, String tag, int mask, Object unused) {
        log$default(message, tag, mask, unused);
    }

    public static void trackScreen(String message, String tag) {
        log(message, tag);
    }

    public static void trackScreen(String message, String tag, int mask, Object unused) {
        log$default(message, tag, mask, unused);
    }

    public static void trackScreen$default(String message, String tag, int mask, Object unused) {
        log$default(message, tag, mask, unused);
    }
}
