package sdk.policy;

import app.info.util.ConsentChecks;

/**
 * Whether device data is restricted: until the user has given the privacy agreement.
 */
public class PrivacyGuard {
    public static boolean isRestricted() {
        // Restricted exactly while network access is not allowed.
        return !ConsentChecks.isNetworkAllowed();
    }
}
