/*
 * Defines an on/off flag that callers set, clear and read through a Context;
 * Holder.INSTANCE.getInstance() always returns the single PreferenceStore implementation.
 */
package app.main.common.ObfuscatedStrings.dialog;

import android.content.Context;

/**
 * Persists and retrieves a single boolean flag.
 */
public interface FlagStore {
    Holder HOLDER = Holder.INSTANCE;

    void enable(Context context);

    void disable(Context context);

    boolean isEnabled(Context context);

    final class Holder {
        public static final Holder INSTANCE = new Holder();

        public final FlagStore getInstance() {
            return PreferenceStore.INSTANCE;
        }
    }
}
