package priberen.galnonix.device;

import android.content.Context;

/** The app's own version code; 0 when the package can't be read. */
public class AppInfoUtil {
    public static int getAppVersion(Context context) {
        try {
            return (int) androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (Exception e) {
            return 0;
        }
    }
}
