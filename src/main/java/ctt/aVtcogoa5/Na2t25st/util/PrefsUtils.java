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

    public static void putString(String key, Context context, String name, final String value) {
        getEditor(context, key).putString(name, value).apply();
    }

    public static String getString(String key, Context context, String name, final String value) {
        return getPrefs(context, key).getString(name, value);
    }

    public static int getInt2(String key, Context context, String name, final int value) {
        return getPrefs(context, key).getInt(name, value);
    }
}
