package app.info.util;

import android.os.Bundle;

import app.bootstrap.core.events.Tracker;

/**
 * Bundle helpers of the event SDK, and the note it keeps of each upload's result.
 */
public class BundleUtils {
    public static void copyBundle(Bundle dst, Bundle src) {
        if (dst != null && src != null) {
            dst.putAll(src);
        }
    }

    /**
     * The code is stored under "<tag>_last_code", so each tag keeps only its latest result.
     */
    public static void noteEvent(int code, String tag) {
        SharedPrefs.putInt(tag + "_last_code", code);
        Tracker.log("upload " + tag + ": " + code, NotificationConfig.getChannelName());
    }
}
