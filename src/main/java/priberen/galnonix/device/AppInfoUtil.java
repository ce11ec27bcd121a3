package priberen.galnonix.device;

import android.content.Context;

/** The app's own version code; 0 when the package can't be read. */
public class AppInfoUtil {
    public static int getAppVersion(Context context) {
        try {
            // The long version code is cast to int, so only its low 32 bits survive.
            return (int) androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (Exception e) {
            return 0;
        }
    }

    /** When the package was first installed, in milliseconds; 0 when it can't be read. */
    public static long getFirstInstallTime(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Equals the first install time until the app is first updated; 0 when the package can't be
     * read.
     */
    public static long getUpdateTime(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (Exception e) {
            return 0;
        }
    }
}
