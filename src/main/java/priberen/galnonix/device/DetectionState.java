package priberen.galnonix.device;

import android.content.pm.PackageManager;

import sdk.core.api.SdkFacade;

/**
 * Whether Huawei's mobile services (which answer the advertising id) are on the device.
 */
public class DetectionState {
    public static final String HMS_PACKAGE = "com.huawei.hwid";

    public static boolean isDetected() {
        try {
            // Only the package's presence counts; when it is absent the lookup throws and the
            // answer is false.
            SdkFacade.getContext().getPackageManager().getPackageInfo(HMS_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
