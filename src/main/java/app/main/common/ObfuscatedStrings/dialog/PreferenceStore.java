/*
 * Stores the flag as a boolean in one SharedPreferences file that is opened on first use and then
 * reused. Each of enable, disable and isEnabled takes editLock, gets the preferences through
 * getPrefs and releases the lock in a finally block, so reads and writes from this process never
 * overlap. getPrefs uses double-checked locking on the volatile prefs field, which means the
 * Context passed on the very first call is the one that opens the file.
 */
package app.main.common.ObfuscatedStrings.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

import sdk.app.core.host.StringDecoder;

/**
 * Default [FlagStore] backed by [SharedPreferences].
 *
 * The preference file is opened lazily on first access and cached in a
 * volatile field so that subsequent reads/writes avoid the synchronized block.
 */
public final class PreferenceStore implements FlagStore {

    /** The [SharedPreferences] file name. */
    public static final String PREFS_NAME = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );

    /** Key of the stored flag. */
    public static final String KEY_ENABLED = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );

    public static final PreferenceStore INSTANCE = new PreferenceStore();
    public static final ReentrantLock editLock = new ReentrantLock();

    public static volatile SharedPreferences prefs;

    @Override
    public void enable(Context context) {
        editLock.lock();
        try {
            SharedPreferences.Editor editor = INSTANCE.getPrefs(context).edit();

            editor.putBoolean(KEY_ENABLED, true);
            // apply() writes to disk in the background but updates the in-memory value at once, so
            // a later isEnabled call already sees true.
            editor.apply();
        } finally {
            editLock.unlock();
        }
    }

    @Override
    public void disable(Context context) {
        editLock.lock();
        try {
            SharedPreferences.Editor editor = INSTANCE.getPrefs(context).edit();

            editor.putBoolean(KEY_ENABLED, false);
            editor.apply();
        } finally {
            editLock.unlock();
        }
    }

    @Override
    public boolean isEnabled(Context context) {
        editLock.lock();
        try {
            // Returns false when the key has never been written.
            return INSTANCE.getPrefs(context).getBoolean(KEY_ENABLED, false);
        } finally {
            editLock.unlock();
        }
    }

    public final SharedPreferences getPrefs(Context context) {
        SharedPreferences local = prefs;
        if (local == null) {
            synchronized (this) {
                local = prefs;
                if (local == null) {
                    local = context.getSharedPreferences(PREFS_NAME, 0x0000);
                    prefs = local;
                }
            }
        }
        return local;
    }

}
