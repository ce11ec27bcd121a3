package priberen.galnonix.device;

import android.content.Context;
import android.os.Build;

import java.io.File;

/** Tells a rooted or test-signed system: a su binary on the usual paths, or test-keys in the build tags. */
public class EnvironmentChecker {
    public static boolean isDeviceCompromised(Context context) {
        // Either sign alone is enough; the context parameter is unused. A path the app can't see
        // reads as absent.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) {
            if (new File(dir, "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
