package lib.support.device;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The grant state of a permission: PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
public class PermissionChecker {
    public static int getPermissionState(Context context, String permission) {
        try {
            return ContextCompat.checkSelfPermission(context, permission);
        } catch (RuntimeException e) {
            // -1 equals PERMISSION_DENIED, so a check that throws reads as denied.
            return -1;
        }
    }
}
