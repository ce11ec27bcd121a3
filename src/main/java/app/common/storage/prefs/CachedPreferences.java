/*
 * Hands out one SharedPreferences object per file name from a static map. The first request for a
 * name opens the file and stores it, and later requests return the stored object. getInstance is
 * the private-mode shortcut to getPreferences.
 */
package app.common.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** SharedPreferences files opened once per name and kept. */
public class CachedPreferences {
    public static final Map<String, SharedPreferences> cache = new HashMap<>();

    public static SharedPreferences getInstance(Context context, String name) {
        return getPreferences(context, name, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so two threads asking for a new name can't both open and store it. The name
     * alone is the key: a later call with the same name but another mode gets the object opened
     * with the first mode.
     */
    public static synchronized SharedPreferences getPreferences(Context context, String name, int mode) {
        SharedPreferences preferences = cache.get(name);
        if (preferences == null) {
            // Falls back to the given context when getApplicationContext returns null.
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            preferences = app.getSharedPreferences(name, mode);
            cache.put(name, preferences);
        }
        return preferences;
    }
}
