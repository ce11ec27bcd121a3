/*
 * Wraps a stream and undoes a one-byte XOR mask on every byte read through either read method.
 */
package priberen.ei.xor;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream whose bytes were XOR-ed with one key byte.
 */
public class XorInputStream extends FilterInputStream {
    public final byte key;

    public XorInputStream(InputStream in, byte key) {
        super(in);
        this.key = key;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        // A negative value marks end of stream and passes through unchanged. Otherwise the 0xFF
        // mask undoes the sign extension of a negative key: byte 1 with key 0x80 gives -127, which
        // becomes 129.
        return b < 0 ? b : (b ^ key) & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        for (int i = 0; i < n; i++) {
            // Only the n bytes actually read are unmasked. At end of stream n is -1, so the loop
            // is skipped.
            buffer[offset + i] ^= key;
        }
        return n;
    }
}
