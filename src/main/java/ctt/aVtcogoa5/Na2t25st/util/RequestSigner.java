/*
 * Produces request signatures. buildSignature concatenates a sorted map's usable entries, appends
 * a token from PayConfig, hashes the text and upper-cases the hex digest. digestHex hashes the
 * UTF-8 bytes with an algorithm named by a decoded string and returns an empty string if that
 * algorithm is unavailable. generateNonce yields a random upper-case token built from a UUID.
 */
package ctt.aVtcogoa5.Na2t25st.util;

import com.app.core.pay.wechat.PayConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;
import java.util.UUID;

import sdk.app.core.host.StringDecoder;

public class RequestSigner {
    public static String digestHex(final String src) {
        try {
            MessageDigest hashMaker = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            hashMaker.update(src.getBytes(StandardCharsets.UTF_8));
            byte[] digestBytes = hashMaker.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digestBytes.length; i++) {
                // A byte below 16 gives a single hex digit, so a decoded prefix precedes it; for
                // example, byte 0x0a yields a after the prefix, while 0xff yields ff.
                if (Integer.toHexString(digestBytes[i] & 255).length() == 1) {
                    hexString.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    hexString.append(Integer.toHexString(digestBytes[i] & 255));
                } else {
                    hexString.append(Integer.toHexString(digestBytes[i] & 255));
                }
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    // Joins non-empty entries except two excluded keys, appends the token and hashes the result.
    public static String buildSignature(SortedMap<String, String> map) {
        StringBuffer sb = new StringBuffer();
        // SortedMap iteration is in ascending key order, so the same entries always produce the
        // same text.
        for (Map.Entry<String, String> e : map.entrySet()) {
            String k = e.getKey();
            Object v = e.getValue();
            // Entries with a null or empty value, or with either of two keys given by decoded
            // strings, are left out of the signed text.
            if (!(v == null || "".equals(v) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(k) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(k))) {
                sb.append(k + StringDecoder.decode(new byte[]{}, new byte[]{}) + v + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The token is added after all entries, behind a decoded separator, and the whole hex
        // result is upper-cased.
        return digestHex(sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + PayConfig.INSTANCE.getToken()).toString()).toUpperCase();
    }

    public static String generateNonce() {
        // replaceAll treats the decoded string as a regular expression and removes every match
        // from the UUID text before upper-casing.
        return UUID.randomUUID().toString().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "").toUpperCase();
    }
}
