package lib.common.core.permission;

import android.app.Activity;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import calmeTo.Na2t25st.Na2t25st.N2t2tttee.prefs.PrefsHelper;
import sdk.app.core.host.StringDecoder;

/**
 * Handles permission requests, showing {@link PermissionRequestDialog} first.
 * Each permission is asked for at most once a day; otherwise a toast is shown
 * and the request is cancelled.
 */
public final class PermissionRequester {

    public static final boolean DEBUG = false;

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final PermissionRequester INSTANCE = new PermissionRequester();

    /**
     * Request permissions, at most once a day per permission.
     * 
     * @param activity Activity to request permissions from
     * @param permissions Array of permission strings to request
     * @param onResult Callback when permissions are already granted or get granted
     * @param onCancel Callback when the request is denied, cancelled or throttled
     */
    public final void request(
            Activity activity,
            String[] permissions,
            Function2<? super List<String>, ? super Boolean, Unit> onResult,
            Function0<Unit> onCancel) {

        if (permissions.length == 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (XXPermissions.isGranted(activity, kotlin.collections.ArraysKt.toList(permissions))) {
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            onResult.invoke(null, true);
            return;
        }

        List<String> authorizedPermissions = new ArrayList<>();

        for (String permission : permissions) {
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + permission);
            }
            long lastTime = PrefsHelper.getLong(LOG_TAG, activity, KEY_PREFIX + permission, 0L);
            if (System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000) {
                authorizedPermissions.add(permission);
            } else {

                String toastMessage;
                if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    toastMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    toastMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    toastMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    toastMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    toastMessage = "";
                }
                ToastUtils.showShort(toastMessage);
                onCancel.invoke();
                return;
            }
        }

        // Only a request that goes ahead counts as asked: a later throttled permission cancels it unrecorded.
        for (String permission : authorizedPermissions) {
            PrefsHelper.putLong(LOG_TAG, activity, KEY_PREFIX + permission, System.currentTimeMillis());
        }

        PermissionRequestDialog dialog = new PermissionRequestDialog(
                activity,
                authorizedPermissions,
                onResult,
                onCancel);
        dialog.show();
    }
}
