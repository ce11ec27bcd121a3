package sdk.core.internal;

import android.os.Build;

import sdk.core.api.SdkFacade;

/**
 * The SDK's environment, which {@link SdkFacade} answers; from Android 10 on the stored id is checked against the
 * device's own.
 */
public class SdkEnvironment extends SdkFacade {
    public static boolean useExtendedCheck() {
        // Tests the running OS's API level, not the app's target.
        return Build.VERSION.SDK_INT >= 29;
    }
}
