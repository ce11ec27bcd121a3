package sdk.codec;

import belrovan.itooit23V.DeflateCompressor;
import belrovan.itooit23V.GzipCompressor;

/** Request body compression: the encodings the client accepts, and a compressor for each encoding it sends. */
public final class Compression {

    public interface Compressor {
        byte[] compress(byte[] input);
    }

    /**
     * A fixed list; the server may answer in either encoding.
     */
    public static String acceptEncoding() {
        return "gzip, deflate";
    }

    public static Compressor forEncoding(String encoding) {
        // Anything but "deflate", in any case, including null, gets gzip.
        return "deflate".equalsIgnoreCase(encoding) ? new DeflateCompressor() : new GzipCompressor();
    }
}
