/*
 * Compresses a byte array in one pass with java.util.zip's Deflater at its highest level, which
 * gives zlib-wrapped output, as one implementation of the SDK's Compressor interface.
 */
package belrovan.itooit23V;

import sdk.codec.Compression;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

public class DeflateCompressor implements Compression.Compressor {

    @Override
    public byte[] compress(byte[] input) {
        Deflater compressor = new Deflater();
        compressor.setLevel(Deflater.BEST_COMPRESSION);
        compressor.setInput(input);
        // finish() marks the input as complete, so the loop below keeps draining 1024-byte chunks
        // until finished() turns true.
        compressor.finish();
        ByteArrayOutputStream bos = new ByteArrayOutputStream(input.length);
        byte[] buf = new byte[1024];
        while (!compressor.finished()) {
            int count = compressor.deflate(buf);
            bos.write(buf, 0, count);
        }
        // end() frees the Deflater's native memory, so the object can't be used after this.
        compressor.end();
        try {
            bos.close();
        } catch (IOException ignored) {
        }
        return bos.toByteArray();
    }
}
