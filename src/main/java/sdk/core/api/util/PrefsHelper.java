/*
 * Reads and writes booleans and strings in one private preferences file of the SDK. Every call
 * opens the file by name through the application context.
 */
package sdk.core.api.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's own preferences file. */
public class PrefsHelper {
    public static final String PREFS_NAME = "sdk_core_prefs";

    public static SharedPreferences getPrefs(Context context) {
        // Going through the application context means any context passed in, an activity included,
        // reaches the same file.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes to disk asynchronously, so the value is not yet durable when this returns,
        // though later reads in this process already see it.
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }
}
