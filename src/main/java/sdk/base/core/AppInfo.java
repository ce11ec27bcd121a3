package sdk.base.core;

import android.content.pm.PackageManager;

import sdk.core.api.SdkFacade;

/**
 * The event SDK's view of the app: {@link SdkFacade}'s values, with the version name and whether records carry the
 * install's origin.
 */
public class AppInfo extends SdkFacade {
    public static String getVersionName() {
        try {
            // versionName may be null when the manifest declares none; only a missing package
            // answers the empty string.
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Forwards to SdkFacade.shouldReportOrigin at each call.
     */
    public static boolean isOriginEnabled() {
        return shouldReportOrigin();
    }
}
