package app.common.lib.config;

import android.content.Context;
import android.content.SharedPreferences;

/** Settings kept in a preferences file of the given name; read only while enabled. */
public class ConfigBase {
    public final SharedPreferences prefs;
    public final boolean enabled;

    public ConfigBase(Context context, String name, String key, boolean enabled) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.enabled = enabled;
    }

    public String getString(String name, String defaultValue) {
        // While disabled the file is never read: stored values are ignored and the default comes
        // back.
        return enabled ? prefs.getString(name, defaultValue) : defaultValue;
    }
}
