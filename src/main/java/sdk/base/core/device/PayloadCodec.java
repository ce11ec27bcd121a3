/*
 * Gzips a byte array in memory for upload, falling back to the uncompressed input when the gzip
 * stream reports an I/O error.
 */
package sdk.base.core.device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Encodes an event's payload for upload: gzip.
 */
public class PayloadCodec {
    public static byte[] encode(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            return data;
        }
        // The bytes are read only after try-with-resources has closed the gzip stream, which
        // writes the gzip trailer; reading earlier would give truncated output.
        return out.toByteArray();
    }
}
