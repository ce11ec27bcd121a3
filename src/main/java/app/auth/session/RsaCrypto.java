/*
 * Performs RSA encryption and decryption with a Base64-encoded X.509 public key and exchanges data
 * as Base64 text. Each call builds the key factory, key and cipher again, so no state is shared
 * between calls. Every failure, including a malformed key, a key that is not RSA, or a null input
 * inside the try, comes back as null rather than an exception.
 */
package app.auth.session;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import priberen.galnonix.device.CryptoUtil;
import sdk.app.core.host.StringDecoder;

public class RsaCrypto {

    static {
        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    /**
     * The plaintext bytes use the platform default charset; CryptoUtil turns the ciphertext into
     * Base64, and cookie callers then URL-encode it.
     */
    public static String encryptWithPublicKey(String plainText, String publicKey) {
        if (publicKey == null) {
            return null;
        }

        try {
            KeyFactory factory = KeyFactory.getInstance(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));

            // publicKey must be the Base64 form of X.509 SubjectPublicKeyInfo bytes; invalid
            // Base64 or invalid key bytes throw and end in null.
            final byte[] publicBytes = Base64.decode(publicKey, Base64.DEFAULT);
            X509EncodedKeySpec spec = new X509EncodedKeySpec(publicBytes);
            final RSAPublicKey pubKey = (RSAPublicKey) factory.generatePublic(spec);

            Cipher cipher = Cipher.getInstance(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);

            String encryptedText = CryptoUtil.base64Encode(cipher.doFinal(plainText.getBytes()));

            return encryptedText;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reverses the Base64 step on encryptedText, runs the cipher in decrypt mode with the given
     * key, and builds the result String with a named charset.
     */
    public static String decryptWithPublicKey(String encryptedText, String publicKey) {
        if (publicKey == null) {
            return null;
        }

        try {
            byte[] encryptedBytes = Base64.decode(encryptedText, Base64.DEFAULT);

            KeyFactory factory = KeyFactory.getInstance(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));

            final byte[] publicBytes = Base64.decode(publicKey, Base64.DEFAULT);
            X509EncodedKeySpec spec = new X509EncodedKeySpec(publicBytes);
            final RSAPublicKey pubKey = (RSAPublicKey) factory.generatePublic(spec);

            Cipher cipher = null;
            cipher = Cipher.getInstance(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));

            cipher.init(Cipher.DECRYPT_MODE, pubKey);

            byte[] decrypted = cipher.doFinal(encryptedBytes);
            return new String(decrypted, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        } catch (Exception e) {
        }
        return null;
    }

}
