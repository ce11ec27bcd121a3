package priberen.galnonix.device;

import android.content.Context;

public class CompatGate {
    public static boolean isAllowed(Context context) {
        return !EnvironmentChecker.isDeviceCompromised(context);
    }
}
