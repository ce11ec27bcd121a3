package app.init2;

import analytics.core.Analytics;
import app.info.util.ConsentChecks;

/**
 * Whether the event SDK is not yet ready for a step (named for the log): before it is initialised or before the
 * privacy agreement, records stay queued.
 */
public class InitManager {
    public static boolean isUninitialized(String step) {
        // The step name is not read. A missing init or a missing consent each counts as
        // uninitialised.
        return !Analytics.getInstance().isInitialized() || !ConsentChecks.isNetworkAllowed();
    }
}
