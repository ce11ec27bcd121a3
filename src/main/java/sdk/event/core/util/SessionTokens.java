package sdk.event.core.util;

import android.content.Context;

import app.info.util.SharedPrefs;

/**
 * How many sessions this install has ended; each record carries the count.
 */
public class SessionTokens {
    public static final String KEY = "session_count";

    public static int getSessionCount(Context context) {
        return SharedPrefs.getInt(KEY, 0);
    }

    public static void onSessionEnd() {
        // Both reads default to 0, so the first ended session stores 1.
        SharedPrefs.putInt(KEY, SharedPrefs.getInt(KEY, 0) + 1);
    }
}
