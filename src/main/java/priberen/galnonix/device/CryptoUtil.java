package priberen.galnonix.device;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES encryption and Base64 text for request bodies; a key DES can't use (shorter than 8 bytes) gives no bytes.
 */
public class CryptoUtil {
    public static byte[] desEncrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            return cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    public static String base64Encode(byte[] data) {
        // A null from desEncrypt becomes an empty string; NO_WRAP keeps the text on one line.
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
