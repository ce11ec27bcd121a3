package lib.prefs.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Values in named preference files. A string list is kept as one comma-joined string.
 */
public final class PrefsStore {
    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String name, String key, String defValue) {
        return prefs(context, name).getString(key, defValue);
    }

    public static int getInt(Context context, String name, String key, int defValue) {
        return prefs(context, name).getInt(key, defValue);
    }

    public static long getLong(Context context, String name, String key, long defValue) {
        return prefs(context, name).getLong(key, defValue);
    }

    public static void putLong(Context context, String name, String key, long value) {
        prefs(context, name).edit().putLong(key, value).apply();
    }

    public static List<String> getStringList(Context context, String name, String key) {
        String joined = prefs(context, name).getString(key, null);
        return TextUtils.isEmpty(joined) ? null : new ArrayList<>(Arrays.asList(joined.split(",")));
    }

    public static Map<String, ?> getAll(Context context, String name) {
        return prefs(context, name).getAll();
    }

    /** Writes the bundle's strings, ints and longs. */
    public static void putBundle(Context context, String name, Bundle values) {
        SharedPreferences.Editor editor = prefs(context, name).edit();
        for (String key : values.keySet()) {
            Object value = values.get(key);
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            }
        }
        editor.apply();
    }

    public static void clear(Context context, String name) {
        prefs(context, name).edit().clear().apply();
    }
}
