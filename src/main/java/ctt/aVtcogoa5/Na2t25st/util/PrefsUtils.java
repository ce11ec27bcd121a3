/*
 * Reads and writes values in a private SharedPreferences file chosen by name, opening the file
 * anew on each call. Writes go through an editor, and getters fall back to the caller's default.
 */
package ctt.aVtcogoa5.Na2t25st.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Contains utils for using SharedPreferences.
 */
public class PrefsUtils {
    public static String prefsKey;
    public static String prefsName;

    public static SharedPreferences getPrefs(final Context context, final String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(final Context context, final String name) {
        return getPrefs(context, name).edit();
    }

    public static void putString(String name, Context context, String key, final String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so no
        // success result is returned.
        getEditor(context, name).putString(key, value).apply();
    }

    public static String getString(String name, Context context, String key, final String defValue) {
        return getPrefs(context, name).getString(key, defValue);
    }

    public static int getInt(String name, Context context, String key, final int defValue) {
        return getPrefs(context, name).getInt(key, defValue);
    }
}
