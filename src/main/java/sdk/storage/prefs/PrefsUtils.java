package sdk.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;

/**
 * Named preference files of the config SDK: read by key, written a bundle at a time, cleared whole. Its files share
 * names and keys (they are hidden, so all alike), so a value is read whatever type it was stored with.
 */
public class PrefsUtils {
    public static SharedPreferences prefs(Context context, String file) {
        // Private to the app, and opened by name on every call.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    // A value stored under another type is read as its text.
    public static String getString(Context context, String file, String key, String fallback) {
        // Going through getAll finds a value of any stored type, where SharedPreferences.getString
        // would throw for a non-string.
        Object value = prefs(context, file).getAll().get(key);
        // Example: a stored int 5 reads as "5", and true reads as "true".
        return value == null ? fallback : String.valueOf(value);
    }

    // A number stored as text counts; anything else gives the fallback.
    public static int getInt(Context context, String file, String key, int fallback) {
        try {
            // An absent key parses back to the fallback. Example: " 42 " gives 42, while "4.2",
            // "abc" or a long beyond int range give the fallback.
            return Integer.parseInt(getString(context, file, key, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static Map<String, ?> getAll(Context context, String file) {
        return prefs(context, file).getAll();
    }

    public static void putBundle(Context context, String file, Bundle bundle) {
        SharedPreferences.Editor editor = prefs(context, file).edit();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Only int, long and boolean keep their type. Any other non-null value is stored as
            // its String.valueOf text, and null values are skipped.
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value != null) {
                editor.putString(key, String.valueOf(value));
            }
        }
        // commit() writes synchronously and blocks until the file is written.
        editor.commit();
    }

    public static void clearKey(Context context, String file) {
        // Removes every value in the file, synchronously like putBundle.
        prefs(context, file).edit().clear().commit();
    }
}
