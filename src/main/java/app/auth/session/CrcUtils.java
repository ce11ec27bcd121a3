package app.auth.session;

import java.util.zip.CRC32;

/** The CRC-32 of some bytes. */
public final class CrcUtils {

    public static long crc32(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        // An unsigned 32-bit value held in a long, from 0 to 4294967295.
        return crc.getValue();
    }
}
