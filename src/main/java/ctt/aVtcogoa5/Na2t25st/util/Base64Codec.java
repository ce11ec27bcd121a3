/*
 * Converts between byte arrays and standard Base64 text through one shared Guava encoder,
 * rejecting a null input string before decoding.
 */
package ctt.aVtcogoa5.Na2t25st.util;

import com.google.common.io.BaseEncoding;

import java.nio.charset.Charset;

import sdk.app.core.host.StringDecoder;

/**
 * Wrapper for Base64 encode/decode.
 */
public class Base64Codec {
    public static final BaseEncoding BASE64 = BaseEncoding.base64();

    public static byte[] decodeBase64(String str) {
        // A null string fails here with IllegalArgumentException, and malformed Base64 is rejected
        // by the Guava decoder instead.
        Preconditions.checkNotNull(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return BASE64.decode(str);
    }

    public static String encodeBase64(byte[] input) {
        return BASE64.encode(input);
    }

    static {
        Charset.defaultCharset();
    }
}
