package ctt.ctt.xor;

import java.nio.charset.StandardCharsets;

/**
 * Backend of {@link sdk.app.core.host.StringDecoder}: gives the data bytes back as text. No key is applied.
 */
public final class XorCipher {

    /**
     * Malformed UTF-8 becomes replacement characters; it does not throw.
     */
    public String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
