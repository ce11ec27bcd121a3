/*
 * Signs and verifies parameter maps by removing one decoded key, joining the remaining entries
 * into a single string and passing that string with a key to SignatureUtil. Each call reports the
 * joined text through Tracker, and verification also reports the given signature. joinParams
 * follows the map's own iteration order, so the signed text depends on that order.
 */
package ctt.aVtcogoa5.Na2t25st.util;

import com.google.common.base.Charsets;

import app.bootstrap.core.events.Tracker;

import java.util.Map;

import sdk.app.core.host.StringDecoder;

public class SignatureUtils {
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static final String signKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static String signParams(Map<String, String> params, String key) {
        // The removal changes the caller's map, not a copy.
        params.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String s = joinParams(params);
        Tracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, signKey);
        return SignatureUtil.signString(s, Charsets.UTF_8, key);
    }

    public static boolean verifySignature(Map<String, String> map, String sign, String key) {
        map.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String s = joinParams(map);
        Tracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, signKey);
        Tracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + sign, signKey);
        Tracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + s, signKey);
        // The verified text is built the same way as in signParams, so both sides must remove the
        // same key and iterate in the same order.
        return SignatureUtil.verifyString(s, Charsets.UTF_8, key, sign);
    }

    // The parsers' form: the public key first, then the signature.
    public static boolean verify(Map<String, String> map, String key, String sign) {
        // Only swaps the last two arguments into verifySignature's order.
        return verifySignature(map, sign, key);
    }

    public static String stripLast(String str, String target) {
        if (isEmpty(str) || isEmpty(target)) {
            return str;
        }
        // Example: str abcXY with target XY cuts at index 3 and returns abc; any text after the
        // last match is dropped along with it.
        int index = str.lastIndexOf(target);
        return index == -1 ? str : str.substring(0, index);
    }

    public static String joinParams(Map<String, String> params) {
        // A null map joins to an empty string, and so does an empty map, since nothing is
        // appended.
        if (params == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null value is appended as the text null.
            sb.append(entry.getValue());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String result = sb.toString();
        // When the text ends with the decoded suffix, stripLast cuts at that suffix's last
        // occurrence, which is then the trailing one.
        if (result.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = stripLast(result, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
