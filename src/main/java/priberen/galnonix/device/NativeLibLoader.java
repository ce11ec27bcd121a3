package priberen.galnonix.device;

import android.content.Context;

/** Loads a native library of the app; a missing library is reported, not thrown. */
public class NativeLibLoader {
    public static boolean loadLibrary(Context context, String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
