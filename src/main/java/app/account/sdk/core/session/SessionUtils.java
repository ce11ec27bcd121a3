package app.account.sdk.core.session;

import lib.account.core.sdk.AccountSdk;

/** Whether the account SDK allows sign-in of a type. */
public final class SessionUtils {

    public static boolean isTypeAllowed(int type) {
        // A linear scan. A type is allowed only if listed, so an empty list allows none.
        for (int allowed : AccountSdk.loginTypes) {
            if (allowed == type) {
                return true;
            }
        }
        return false;
    }
}
