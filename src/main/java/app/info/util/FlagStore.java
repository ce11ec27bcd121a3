package app.info.util;

/**
 * The event SDK's stored counters: whether this is an old user, the highest version code seen, the total time the
 * app has been alive and when the SDK last synced.
 */
public class FlagStore {
    public static final String OLD_USER = "is_old_user";
    public static final String COUNT = "stored_count";
    public static final String TIME = "stored_time";
    public static final String SYNC = "last_sync_time";

    /**
     * setEnabled and isEnabled write and read the "is_old_user" flag. It is false until first set.
     */
    public static void setEnabled(boolean enabled) {
        SharedPrefs.putBoolean(OLD_USER, enabled);
    }

    public static boolean isEnabled() {
        return SharedPrefs.getBoolean(OLD_USER, false);
    }

    /**
     * The count, the time and the sync time all read 0 until stored. Nothing in this class writes
     * the sync time.
     */
    public static int getStoredCount() {
        return SharedPrefs.getInt(COUNT, 0);
    }

    public static void setStoredCount(int count) {
        SharedPrefs.putInt(COUNT, count);
    }

    public static long getStoredTime() {
        return SharedPrefs.getLong(TIME, 0L);
    }

    public static void setStoredTime(long time) {
        SharedPrefs.putLong(TIME, time);
    }

    public static long getLastSyncTime() {
        return SharedPrefs.getLong(SYNC, 0L);
    }
}
