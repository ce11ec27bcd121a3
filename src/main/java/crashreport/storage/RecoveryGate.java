package crashreport.storage;

import android.content.Context;

import Zennolor.g2iaao21.IoUtils;

/**
 * Stored crash reports are taken care of by the app's main process only.
 */
public class RecoveryGate {

    /**
     * Only the main process runs under a name equal to the package name.
     */
    public static boolean isRecoveryEnabled(Context context) {
        return context.getPackageName().equals(IoUtils.getProcessName());
    }
}
