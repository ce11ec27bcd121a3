/*
 * Wraps a byte array in the gzip format through GZIPOutputStream, as one implementation of the
 * SDK's Compressor interface.
 */
package belrovan.itooit23V;

import sdk.codec.Compression;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GzipCompressor implements Compression.Compressor {

    @Override
    public byte[] compress(byte[] input) {
        // Empty input comes back as it is, with no gzip header or trailer.
        if (input.length == 0) {
            return input;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            GZIPOutputStream gzipOs = new GZIPOutputStream(bos);
            gzipOs.write(input);
            // finish() writes the gzip trailer into bos before the bytes are read out below.
            gzipOs.finish();
            gzipOs.close();
        } catch (IOException e) {
        }
        return bos.toByteArray();
    }
}
