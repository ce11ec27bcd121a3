package priberen.galnonix.device;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileDigest {
    /** The digest of the bytes by the named algorithm; null when the algorithm is unknown. */
    public static byte[] digestBytes(String algorithm, byte[] input) {
        try {
            return MessageDigest.getInstance(algorithm).digest(input);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
