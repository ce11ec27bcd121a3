/*
 * Wraps Closeable.close so callers need no try block; the typed overloads all delegate to close.
 */
package common.support.io.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;

/**
 * Closes streams quietly; null is ignored.
 */
public final class CloseUtils {
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException is swallowed; a runtime exception from close still propagates.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void closeInput(InputStream in) {
        close(in);
    }

    public static void closeOutput(OutputStream out) {
        close(out);
    }

    public static void closeReader(Reader reader) {
        close(reader);
    }
}
