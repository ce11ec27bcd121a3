package calmeTo.Na2t25st.Na2t25st.N2t2tttee.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import sdk.app.core.host.StringDecoder;

/**
 * Helper class for easier SharedPreferences access.
 */
public class PrefsHelper {

    public static String prefsFileName = StringDecoder.decode(new byte[]{},new byte[]{});

    public static String keyPrimary;

    public static  String keySecondary;

    public static String keyName;

    public static String keyValue;


    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        keyPrimary = StringDecoder.decode(new byte[]{},
                new byte[]{});
        keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        keyValue = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Get SharedPreferences for the given app.
     *
     * @param context The context used for accessing SharedPreferences.
     * @param name Preferences file name
     * @return The SharedPreferences for the app.
     */
    public static SharedPreferences getPrefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Get editor for the given app.
     *
     * @param context The context used for accessing SharedPreferences.
     * @param name Preferences file name
     * @return The SharedPreferences.Editor for the app.
     */
    public static SharedPreferences.Editor getEditor(Context context, String name) {
        return getPrefs(context, name).edit();
    }

    public static void putLong(String name, Context context, String key, long value) {
        getEditor(context, name).putLong(key, value).apply();
    }

    public static void putInt(String name, Context context, String key, int value) {
        getEditor(context, name).putInt(key, value).apply();
    }

    public static void remove(String name, Context context, String key) {
        getEditor(context, name).remove(key).apply();
    }

    public static String getString(String name, Context context, String key, String defValue) {
        return getPrefs(context, name).getString(key, defValue);
    }

    public static long getLong(String name, Context context, String key, long defValue) {
        return getPrefs(context, name).getLong(key,  defValue);
    }

    public static void putString(String name, Context context, String key, String value) {
        getEditor(context, name).putString(key, value).apply();
    }
}
