package lib.support.device;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionChecker {
    public static int getPermissionState(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
