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

    public final byte[] hmac(String str, String secretKey) {
        try {
            byte[] sk = secretKey.getBytes("utf-8");
            SecretKeySpec signingKey = new SecretKeySpec(sk, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            return mac.doFinal(str.getBytes("utf-8"));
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
    public String sign(String str) {
        return signBase64(str, secretKey);
    }

    public final String signBase64(String str, String secretKey) {
        byte[] data = hmac(str, secretKey);
        return data == null ? "" : Base64.encodeToString(data, Base64.DEFAULT).replaceAll("\n", "");
    }
}
