/*
 * Closes streams and readers without throwing: null is skipped and any Exception from close is
 * swallowed. The three typed helpers only forward to closeQuietly.
 */
package app.common.util.io;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

/** Closes streams, ignoring null and failures. */
public final class CloseUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            // Only Exception is caught, so an Error thrown by close still propagates.
            try {
                closeable.close();
            } catch (Exception e) {
                // already closed
            }
        }
    }

    public static void closeInput(InputStream in) {
        closeQuietly(in);
    }

    public static void closeOutput(OutputStream out) {
        closeQuietly(out);
    }

    public static void closeReader(Reader reader) {
        closeQuietly(reader);
    }
}
