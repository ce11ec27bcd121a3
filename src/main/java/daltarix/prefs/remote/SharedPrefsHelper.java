/*
 * Wraps SharedPreferences access for a named group. Each method resolves the group through
 * getPrefs, then either reads a value with the caller's default or writes through a fresh Editor.
 * Single-value writes, removals and clearAll use apply(). The bulk writers putMap and putBundle
 * add every entry and then call commit().
 */
package daltarix.prefs.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public class SharedPrefsHelper
{

    public static final SharedPreferences getPrefs(Context context, String prefs)
    {
        // Uses the application context when there is one, else the given context.
        // getSharedPreferences returns the same cached instance per name within a process, so
        // resolving it on every call is cheap.
        final Context app = context.getApplicationContext();
        return (app != null ? app : context).getSharedPreferences(prefs, Context.MODE_PRIVATE);
    }


    public static boolean getBoolean(Context context, String prefs, String key, boolean defValue)
    {
        return getPrefs(context, prefs).getBoolean(key, defValue);
    }


    public static int getInt(Context context, String prefs, String key, int defValue)
    {
        return getPrefs(context, prefs).getInt(key, defValue);
    }

    public static String getString(Context context, String prefs, String key, String defValue)
    {
        return getPrefs(context, prefs).getString(key, defValue);
    }


    public static void putInt(Context context, String prefs, String key, int value)
    {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        SharedPreferences.Editor edit = getPrefs(context, prefs).edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static void putLong(Context context, String prefs, String key, long value)
    {
        SharedPreferences.Editor edit = getPrefs(context, prefs).edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static void putFloat(Context context, String prefs, String key, float value)
    {
        SharedPreferences.Editor edit = getPrefs(context, prefs).edit();
        edit.putFloat(key, value);
        edit.apply();
    }

    public static Set<String> getStringSet(Context context, String prefs, String key)
    {
        // Null default, so a missing key returns null rather than an empty set.
        return getPrefs(context, prefs).getStringSet(key, null);
    }


    public static long getLong(Context context, String prefs, String key, long defValue)
    {
        return getPrefs(context, prefs).getLong(key, defValue);
    }


    public static float getFloat(Context context, String prefs, String key, float defValue)
    {
        return getPrefs(context, prefs).getFloat(key, defValue);
    }

    public static Map<String, ?> getAll (Context context, String prefs)
    {
        // Returns every entry in the group, with each value in its stored type; queryWindow builds
        // its Bundle from this.
        return getPrefs(context, prefs).getAll();
    }


    public static void putBoolean(Context context, String prefs, String key, boolean value)
    {
        SharedPreferences.Editor edit = getPrefs(context, prefs).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }


    public static void putStringSet(Context context, String prefs, String key,
                                    Set<String> value)
    {
        SharedPreferences.Editor edit = getPrefs(context, prefs).edit();
        edit.putStringSet(key, value);
        edit.apply();
    }


    public static void removeKey(Context context, String prefs, String key)
    {
        SharedPreferences.Editor edit = getPrefs(context, prefs).edit();
        edit.remove(key);
        edit.apply();
    }

    public static void putMap(Context context, String prefs, Map value)
    {
        SharedPreferences pref = getPrefs(context, prefs);
        SharedPreferences.Editor editor = pref.edit();
        // Each value is cast to String, so the map must hold only strings; any other type throws
        // ClassCastException. A null value goes to putString, which removes that key.
        final Set<String> keyset = value.keySet();
        for (String key : keyset)
        {
            String item = (String) value.get(key);
            editor.putString(key, item);
        }
        // commit() writes to disk synchronously and returns a success flag, which is discarded
        // here.
        editor.commit();
    }


    public static void clearAll(Context context, String prefs)
    {
        SharedPreferences.Editor edit = getPrefs(context, prefs).edit();
        // Empties the whole group; the in-memory change is visible at once through apply().
        edit.clear();
        edit.apply();
    }

    public static boolean containsKey(Context context, String prefs, String key)
    {
        SharedPreferences pref = getPrefs(context, prefs);
        return pref.contains(key);
    }

    public static void putBundle(Context context, String prefs, Bundle value)
    {
        SharedPreferences pref = getPrefs(context, prefs);
        SharedPreferences.Editor editor = pref.edit();
        // Only int, String, long, float and boolean values are stored. For example, a Bundle
        // holding int "a"=1 and a string array "b" writes only "a".
        final Set<String> keyset = value.keySet();
        for (String key : keyset)
        {
            Object item = value.get(key);
            if (item instanceof Integer)
            {
                editor.putInt(key, (Integer) item);
            }
            else if (item instanceof String)
            {
                editor.putString(key, (String) item);
            }
            else if (item instanceof Long)
            {
                editor.putLong(key, (Long) item);
            }
            else if (item instanceof Float)
            {
                editor.putFloat(key, (Float) item);
            }
            else if (item instanceof Boolean)
            {
                editor.putBoolean(key, (Boolean) item);
            }
        }
        // All entries go in one commit, so readers see them appear together.
        editor.commit();
    }


    public static void putString(Context context, String prefs, String key, String value)
    {
        SharedPreferences.Editor edit = getPrefs(context, prefs).edit();
        edit.putString(key, value);
        edit.apply();
    }


}
