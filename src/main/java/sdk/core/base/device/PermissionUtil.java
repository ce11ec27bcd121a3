package sdk.core.base.device;

import android.content.Context;

/**
 * Whether the app holds a permission: 0 (granted) or -1.
 */
public class PermissionUtil {
    public static int checkPermission(Context context, String permission) {
        try {
            // A lookup that throws counts as denied, the same -1 as
            // PackageManager.PERMISSION_DENIED.
            return context.checkCallingOrSelfPermission(permission);
        } catch (Throwable t) {
            return -1;
        }
    }
}
