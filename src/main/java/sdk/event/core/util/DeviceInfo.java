package sdk.event.core.util;

import android.content.Context;

import app.info.util.PackageHelper;

/**
 * The device and package values the event SDK reads, from {@link PackageHelper}.
 */
public class DeviceInfo extends PackageHelper {
    /**
     * Forwards to PackageHelper.isFreshInstall; only the name differs.
     */
    public static boolean isFirstInstall(Context context) {
        return isFreshInstall(context);
    }

    /**
     * Forwards to getAppLabel.
     */
    public static String getAppName(Context context) {
        return getAppLabel(context);
    }
}
