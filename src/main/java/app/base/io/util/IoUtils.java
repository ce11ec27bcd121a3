/*
 * Drains an input stream into a byte array in 8 KB chunks, and closes input or output streams
 * through one shared helper that skips null and ignores any IOException the close throws.
 */
package app.base.io.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Reads a stream to its end; closes streams quietly. */
public class IoUtils {
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at end of stream, which ends the loop; a zero-byte read writes nothing
        // and reads again; the stream is left open.
        for (int n; (n = in.read(buffer)) >= 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void closeInput(InputStream in) {
        close(in);
    }

    public static void closeOutput(OutputStream out) {
        close(out);
    }

    static void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // nothing to do
        }
    }
}
