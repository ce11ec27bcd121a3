/*
 * Closes a Closeable while ignoring null and swallowing any IOException, for cleanup paths where a
 * failed close does not matter.
 */
package priberen.galnonix.device;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
