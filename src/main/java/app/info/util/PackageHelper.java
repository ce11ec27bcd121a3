/*
 * Static helpers that read this app's own package metadata through PackageManager and the device
 * model from Build; when the package cannot be found, the lookups return null, 0 or false instead
 * of throwing.
 */
package app.info.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

public class PackageHelper {

    /**
     * Copies the first 16 bytes of the first signing certificate's encoded form, and returns null
     * when the package is not found or reports no signatures.
     */
    public static byte[] getAppSignature(Context c) {
        try {
            byte[] signatureBytes = new byte[16];
            PackageInfo packageInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures != null) {
                Signature signature = signatures[0];
                System.arraycopy(signature.toByteArray(), 0, signatureBytes, 0, 16);
                return signatureBytes;
            }
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        return null;
    }

    /**
     * Returns firstInstallTime in milliseconds since the epoch, or 0 when getPackageInfo yields
     * null.
     */
    public static long getFirstInstallTime(Context c) {

        PackageInfo info = getPackageInfo(c);
        if (info != null) {
            return info.firstInstallTime;
        } else {
            return 0;
        }
    }

    public static PackageInfo getPackageInfo(Context c) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception ignored) {

        }
        return packageInfo;
    }

    /**
     * True only when the install time equals the last-update time, meaning the package has not
     * been updated since installation; false if the lookup fails.
     */
    public static boolean isFreshInstall(Context c) {
        boolean isFreshInstall = false;
        try {
            PackageInfo packageInfo = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            isFreshInstall = packageInfo.firstInstallTime == packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        return isFreshInstall;
    }

    public static String getAppLabel(Context c) {
        PackageInfo packageInfo = getPackageInfo(c);
        if (packageInfo == null) {
            return null;
        }
        // A nonzero labelRes is resolved through the current resources, so the label follows the
        // device locale; otherwise the literal label is used, and String.valueOf turns a null
        // label into the text null.
        int appStringRes = packageInfo.applicationInfo.labelRes;
        return appStringRes != 0 ? c.getResources().getString(appStringRes) : String.valueOf(packageInfo.applicationInfo.nonLocalizedLabel);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
