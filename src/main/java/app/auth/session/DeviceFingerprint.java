package app.auth.session;

import android.os.Build;

/** The device's build fingerprint, sent with account requests. */
public final class DeviceFingerprint {

    public static String getFingerprint() {
        // The same for every call on one system build.
        return Build.FINGERPRINT;
    }
}
