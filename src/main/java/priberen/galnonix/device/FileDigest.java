/*
 * Hashes data with a named MessageDigest algorithm, either a byte array in one call or a file
 * streamed through the digest. Any failure, such as an unknown algorithm or an unreadable file,
 * yields null.
 */
package priberen.galnonix.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/** Message digests of bytes and files; null when the algorithm or the file can't be read. */
public class FileDigest {
    public static byte[] digestBytes(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] digestFile(String algorithm, File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[8192];
            // Feeds the file in 8 KB chunks until read returns -1, so the whole file is never held
            // in memory.
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            return digest.digest();
        } catch (Exception e) {
            return null;
        }
    }
}
