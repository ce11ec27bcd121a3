package priberen.galnonix.device;

import java.io.File;

import sdk.app.core.host.StringDecoder;

public class DigestUtils {
    public static String digestString(String input) {
        if (input == null) {
            return null;
        }
        return BytesToText.bytesToText(FileDigest.digestBytes(StringDecoder.decode(new byte[]{}, new byte[]{}), input.getBytes()));
    }

    public static String digestFile(File file) {
        byte[] hash = FileDigest.digestFile(StringDecoder.decode(new byte[]{}, new byte[]{}), file);
        if (hash == null) {
            return null;
        } else {
            return BytesToText.bytesToText(hash);
        }
    }

    public static String digestByteArray(byte[] source) {
        if (source == null || source.length == 0) {
            return null;
        }
        return BytesToText.bytesToText(FileDigest.digestBytes(StringDecoder.decode(new byte[]{}, new byte[]{}), source));
    }

    public static String getEmptyString() {
        return new String(new byte[]{});
    }
}
