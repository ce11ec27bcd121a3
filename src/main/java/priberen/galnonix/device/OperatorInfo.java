package priberen.galnonix.device;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The network and SIM operator codes as last read; null until then. */
public class OperatorInfo {
    /**
     * volatile, so codes cached on one thread are seen by readers on others.
     */
    public static volatile String networkOperator;
    public static volatile String simOperator;

    public static String getCachedNetworkOperator() {
        return networkOperator;
    }

    public static String getCachedSimOperator() {
        return simOperator;
    }

    /** Whether a usable SIM card is in the device; reading it also caches the operator codes. */
    public static boolean hasSim(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Codes are cached only when the SIM is ready; otherwise earlier values stay as they were.
        if (manager == null || manager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return false;
        }
        networkOperator = manager.getNetworkOperator();
        simOperator = manager.getSimOperator();
        return true;
    }
}
