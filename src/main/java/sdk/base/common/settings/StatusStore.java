package sdk.base.common.settings;

import app.info.util.SharedPrefs;

/**
 * The config SDK's stored status: 0 or 1 once known, -1 before.
 */
public class StatusStore {
    /**
     * Renaming KEY orphans every stored status, which then reads as -1.
     */
    public static final String KEY = "config_status";

    public static int getStatus() {
        return SharedPrefs.getInt(KEY, -1);
    }
}
