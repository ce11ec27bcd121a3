package sdk.client.core.device;

import sdk.app.core.host.StringDecoder;

/** Hidden-string decoder of one argument: the data bytes as text, through {@link StringDecoder}. */
public final class NibbleDecoder {

    /**
     * Same call as StringCodec.decodeString; keep the two in step.
     */
    public static String decodeString(byte[] data) {
        return StringDecoder.decode(data, new byte[0]);
    }
}
