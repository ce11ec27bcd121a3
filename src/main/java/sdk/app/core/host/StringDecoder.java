package sdk.app.core.host;

import ctt.ctt.xor.XorCipher;

public final class StringDecoder {

    public static final XorCipher decoder = new XorCipher();

    public static String decode(byte[] data, byte[] key) {
        return decoder.decode(data, key);
    }

    // The key hook that priberen.a1o.AppInitializer calls at class load: no key is applied, so it keeps none.
    public static void init(byte[] data, byte[] key) {
    }
}
