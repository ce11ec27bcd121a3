/*
 * Builds short pseudo-random tokens by hashing a per-process seed, the current time and random
 * characters with MD5. newToken feeds that mixed string to md5Hex, and randomAlphanumeric supplies
 * the random part from a shared SecureRandom.
 */
package app.auth.token;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.UUID;

public class TokenUtils {
    /**
     * Fixed once per class load from a random UUID's hash, so tokens from separate processes mix
     * in different seeds; it is public and reassignable.
     */
    public static String uniqueSeed = String.valueOf(UUID.randomUUID().hashCode());

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String newToken() {
        // The input joins the seed, the millisecond clock times one million as decimal text, eight
        // random characters and the clock again, and the result is the 16-hex-digit short form.
        return md5Hex(uniqueSeed + (("" + ((System.currentTimeMillis() * 1000) * 1000)) + randomAlphanumeric(8)) + System.currentTimeMillis(), false);
    }

    public static String md5Hex(String input, boolean fullLength) {
        StringBuffer stringBuffer = new StringBuffer("");
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(input.getBytes());
            byte[] digest = messageDigest.digest();
            for (int i = 0; i < digest.length; i++) {
                // Java bytes are signed, so adding 256 maps negatives into 0..255, e.g. -1 becomes
                // 255 and prints as "ff".
                int unsignedByte = digest[i];
                if (unsignedByte < 0) {
                    unsignedByte += 256;
                }
                // Values below 16 give one hex digit, so a leading zero keeps every byte at two
                // digits, e.g. 10 becomes "0a", giving 32 digits in all.
                if (unsignedByte < 16) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(unsignedByte));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (fullLength) {
            return stringBuffer.toString();
        }
        // Short form: the middle 16 hex digits of the digest.
        return stringBuffer.toString().substring(8, 24);
    }

    public static String randomAlphanumeric(int length) {
        // 62 symbols: 26 lowercase, 26 uppercase and 10 digits, each picked with equal chance; a
        // length of 0 returns an empty string.
        String alphabet = "zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            stringBuffer.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return stringBuffer.toString();
    }
}
