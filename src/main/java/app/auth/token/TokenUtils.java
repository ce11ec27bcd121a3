package app.auth.token;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.UUID;

public class TokenUtils {
    public static String uniqueSeed = String.valueOf(UUID.randomUUID().hashCode());

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String newToken() {
        // The millisecond clock times one million is part of the hashed input, alongside the seed,
        // eight random characters and the clock again.
        return md5Hex(uniqueSeed + (("" + ((System.currentTimeMillis() * 1000) * 1000)) + randomAlphanumeric(8)) + System.currentTimeMillis(), false);
    }

    public static String md5Hex(String str, boolean z) {
        StringBuffer stringBuffer = new StringBuffer("");
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(str.getBytes());
            byte[] digest = instance.digest();
            for (int i = 0; i < digest.length; i++) {
                // Java bytes are signed; adding 256 maps them to 0..255 before hex formatting.
                int i2 = digest[i];
                if (i2 < 0) {
                    i2 += 256;
                }
                // Pads single-digit values so every byte gives exactly two hex characters.
                if (i2 < 16) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(i2));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (z) {
            return stringBuffer.toString();
        }
        // Short form: the middle 16 hex digits of the digest.
        return stringBuffer.toString().substring(8, 24);
    }

    public static String randomAlphanumeric(int i) {
        String str = "zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
        StringBuffer stringBuffer = new StringBuffer();
        for (int i2 = 0; i2 < i; i2++) {
            // Each character is drawn uniformly from the 62-character alphabet above.
            stringBuffer.append(str.charAt(RANDOM.nextInt(str.length())));
        }
        return stringBuffer.toString();
    }
}
