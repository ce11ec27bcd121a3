package sdk.core.base.storage;

import app.info.util.SharedPrefs;

/**
 * The SDK's stored values, in its preferences.
 */
public class PersistentStore extends SharedPrefs {
    /**
     * Forwards straight to SharedPrefs.getLong under this class's name.
     */
    public static long getLong(String key, long defValue) {
        return SharedPrefs.getLong(key, defValue);
    }
}
