/*
 * Produces a signature string for a given text; HmacSigner is one implementation.
 */
package speech.asr.realtime.sign;

public interface Signer {
    String sign(String text);
}
