/*
 * Produces and checks digital signatures over byte arrays or strings, using the key algorithm and
 * signature algorithm held in two class constants. The string methods validate their inputs and
 * encode the text with the given charset. They Base64-decode the key, and for verification the
 * signature, then delegate to the byte-array methods; signString also Base64-encodes the result.
 * Private keys are parsed as PKCS#8 and public keys as X.509, so both sides need the matching key
 * pair in those encodings. Checked JCA exceptions are rethrown unchecked: key and algorithm
 * problems as IllegalArgumentException, signing failures as IllegalStateException.
 */
package ctt.aVtcogoa5.Na2t25st.util;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import sdk.app.core.host.StringDecoder;

public class SignatureUtil {
    /**
     * Key type given to KeyFactory in both sign and verify; it must suit signatureAlgorithm,
     * otherwise initSign or initVerify throws InvalidKeyException, reported as
     * IllegalArgumentException.
     */
    public static final String keyAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String signatureAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String signString(String input, Charset charset, String privateKey) {
        // Only null or empty text is rejected; comparing with "" is just an emptiness test, so
        // whitespace-only input is still signed.
        if (input == null || "".equalsIgnoreCase(input))
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (charset == null) throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (privateKey == null || "".equalsIgnoreCase(privateKey))
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // privateKey must be Base64 text of PKCS#8 bytes; the raw signature is returned
        // Base64-encoded so it can travel as a string and be passed back to verifyString.
        return Base64Codec.encodeBase64(sign(input.getBytes(charset), Base64Codec.decodeBase64(privateKey)));
    }

    // Decoded once at class load; the result is not kept.
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Builds a new KeyFactory and Signature on every call, so callers share no mutable state; an
     * empty data array is accepted and signed.
     */
    public static byte[] sign(byte[] data, byte[] privateKeyBytes) {
        if (data == null)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (privateKeyBytes == null)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm);
            PrivateKey privateKey = keyFactory.generatePrivate(pkcs8EncodedKeySpec);
            Signature signature = Signature.getInstance(signatureAlgorithm);
            signature.initSign(privateKey);
            signature.update(data);
            return signature.sign();
        } catch (NoSuchAlgorithmException e) {
            // Unknown algorithm, unusable key and malformed PKCS#8 bytes are all treated as caller
            // errors.
            throw new IllegalArgumentException(e);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        } catch (SignatureException e) {
            // A SignatureException means signing itself failed rather than the arguments being
            // bad, hence IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A signature that does not match gives false, but malformed signature bytes can still surface
     * as IllegalStateException from verify.
     */
    public static boolean verifyString(String input, Charset charset, String publicKey, String signature) {
        if (input == null || "".equalsIgnoreCase(input))
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (charset == null) throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (publicKey == null || "".equalsIgnoreCase(publicKey))
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (signature == null || "".equalsIgnoreCase(signature))
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return verify(input.getBytes(charset), Base64Codec.decodeBase64(publicKey), Base64Codec.decodeBase64(signature));
    }

    public static boolean verify(byte[] data, byte[] publicKeyBytes, byte[] signatureBytes) {
        if (data == null)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (publicKeyBytes == null)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (signatureBytes == null)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            // publicKeyBytes must be X.509-encoded, the public counterpart of the PKCS#8 key used
            // in sign.
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm);
            PublicKey publicKey = keyFactory.generatePublic(x509EncodedKeySpec);
            Signature signature = Signature.getInstance(signatureAlgorithm);
            signature.initVerify(publicKey);
            signature.update(data);
            return signature.verify(signatureBytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        } catch (SignatureException e) {
            throw new IllegalStateException(e);
        }
    }
}
