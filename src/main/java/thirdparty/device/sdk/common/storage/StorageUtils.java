package thirdparty.device.sdk.common.storage;

import android.os.Environment;

/** Whether external storage is mounted and writable. */
public class StorageUtils {
    public static boolean isAvailable() {
        // Only MEDIA_MOUNTED counts. A read-only mount, a removed card and every other state give
        // false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
