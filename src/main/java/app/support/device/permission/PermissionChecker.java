package app.support.device.permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Whether the app holds a permission: 0 granted, -1 denied (PackageManager's values).
 */
public final class PermissionChecker {
    public static int getPermissionState(Context context, String permission) {
        // Compare with PackageManager.PERMISSION_GRANTED; the int is not a boolean.
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
