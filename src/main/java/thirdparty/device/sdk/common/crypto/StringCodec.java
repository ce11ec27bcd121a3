/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, deriving a 128-bit key
 * from a passphrase and carrying ciphertext as unwrapped Base64. Any exception, including a wrong
 * passphrase or bad padding, gives null instead of throwing.
 */
package thirdparty.device.sdk.common.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES encryption of the security SDK's cached values, Base64 on the outside; null when a value can't be read. */
public class StringCodec {
    /**
     * The passphrase is this class's fully qualified name, so it changes if the class is renamed
     * or moved.
     */
    public static String key() {
        return StringCodec.class.getName();
    }

    public static String encode(String key, String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secret(key));
            // NO_WRAP keeps the output on one line, matching the flag decode uses.
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decode(String key, String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secret(key));
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static SecretKeySpec secret(String key) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        // Keeps the first 16 bytes of the SHA-256 digest as an AES-128 key, so the same passphrase
        // always yields the same key.
        return new SecretKeySpec(Arrays.copyOf(hash, 16), "AES");
    }
}
