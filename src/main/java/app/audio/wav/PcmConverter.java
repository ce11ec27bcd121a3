/*
 * Turns a byte buffer of little-endian 16-bit PCM into an array of signed samples, two bytes per
 * sample.
 */
package app.audio.wav;

public class PcmConverter {
    public PcmConverter() {

    }

    // Converts little-endian 16-bit PCM bytes to samples
    public static short[] toShorts(byte[] input, int size) {
        // Null input, fewer than two bytes, or a size below 2 all give an empty array instead of
        // failing.
        if (input != null && input.length >= 2 && size >= 2) {
            int j = 0, k = 0;
            short low, high, sample;
            // An odd size drops its last byte, and size must not exceed input.length, since the
            // loop reads up to index size - 1.
            final short[] data = new short[size / 2];
            for (int i = 0; i < data.length; i++, j = j + 2, k++) {
                // The low byte is masked to 0xff so its sign bit does not spread into the high
                // half; bytes 0x34, 0x12 give 0x1234, and 0xFF, 0xFF give -1.
                low = (short) ((short) (input[j] | 0) & 0xff);
                high = (short) ((short) (input[j + 1] | 0) << 8 & 0xff00);
                sample = (short) (low | (high));
                data[k] = sample;
            }
            return data;
        } else {
            return new short[0];
        }
    }
}
