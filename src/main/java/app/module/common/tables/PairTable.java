package app.module.common.tables;

import sdk.core.base.config.Registry;

/**
 * The SDK's table of app values; it is valid once the SDK has been set up.
 */
public final class PairTable {
    public static boolean isValid() {
        // Any non-null tracker makes the table valid; nothing else is checked.
        return Registry.getTracker() != null;
    }
}
