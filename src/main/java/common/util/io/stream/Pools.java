/*
 * Closes streams without throwing; null is skipped.
 */
package common.util.io.stream;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;

/** Quiet closing of streams. */
public class Pools {
    public static void closeInput(InputStream in) {
        close(in);
    }

    public static void closeOutput(OutputStream out) {
        close(out);
    }

    static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            // nothing to do
        }
    }
}
