package app.shared.core.common.store;

import android.content.Context;

/** Small values kept in a preferences file of the given name, such as the signed-in phone number (masked). */
public final class LocalStore {
    public static final String DEFAULT = "local_store";
    public static final String KEY_PHONE = "phone";

    public static void save(String name, Context context, String key, String value) {
        // apply() updates memory at once and writes to disk later; the caller gets no success
        // result.
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
