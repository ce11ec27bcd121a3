package priberen.galnonix.device;

import sdk.app.core.host.StringDecoder;

/** Hidden-string decoder of one argument: the data bytes as text, through {@link StringDecoder}. */
public final class ByteDecoder {

    public static String decode(byte[] data) {
        // Output is whatever StringDecoder yields for these data bytes with a fixed second
        // argument.
        return StringDecoder.decode(data, new byte[0]);
    }
}
