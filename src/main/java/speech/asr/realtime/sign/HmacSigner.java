/*
 * Signs text with HMAC-SHA1 under a secret key and returns the digest as single-line Base64; sign
 * uses the key given at construction.
 */
package speech.asr.realtime.sign;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSigner implements Signer {
    public final String secretKey;

    public HmacSigner(String secretKey) {
        this.secretKey = secretKey;
    }

    /**
     * Key and text are both encoded as UTF-8; any exception is printed and turned into a null
     * result.
     */
    public final byte[] hmac(String text, String secretKey) {
        try {
            byte[] keyBytes = secretKey.getBytes("utf-8");
            SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            return mac.doFinal(text.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public String sign(String text) {
        return signBase64(text, secretKey);
    }

    public final String signBase64(String text, String secretKey) {
        byte[] data = hmac(text, secretKey);
        // Base64.DEFAULT inserts line breaks, so the newlines are stripped; a null digest becomes
        // an empty string instead of an error.
        return data == null ? "" : Base64.encodeToString(data, Base64.DEFAULT).replaceAll("\n", "");
    }
}
