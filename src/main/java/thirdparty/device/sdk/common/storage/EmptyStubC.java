/*
 * Looks a named config up as a system property first, and only then as a file under external
 * storage, returning its text or null.
 */
package thirdparty.device.sdk.common.storage;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a shared config: the system property of that name, else its copy under external storage's .SystemConfig. */
public class EmptyStubC {
    public static String read(String configName) {
        String value = System.getProperty(configName);
        // A set property wins. When storage is unavailable, the property result, possibly null, is
        // returned without touching the file.
        if (value != null || !StorageUtils.isAvailable()) {
            return value;
        }
        File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + configName);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The file is read with a single read call, which may return fewer bytes. Only the
            // count read is decoded, and -1 becomes an empty string.
            byte[] data = new byte[(int) file.length()];
            int read = in.read(data);
            return new String(data, 0, Math.max(read, 0), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
