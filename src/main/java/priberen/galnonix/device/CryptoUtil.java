package priberen.galnonix.device;

import android.util.Base64;

/** Encodings of encrypted bytes. */
public final class CryptoUtil {

    public static String base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
