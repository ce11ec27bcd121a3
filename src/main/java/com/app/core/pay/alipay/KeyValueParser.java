/*
 * Splits a delimited string into a key/value map; AlipayHelper uses it to read one flag from the
 * order string.
 */
package com.app.core.pay.alipay;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import sdk.app.core.host.StringDecoder;

public class KeyValueParser {

    /**
     * 将字符串解析为字符映射（键值对）
     *
     * @param result 待解析字符串
     * @return 解析后的键值对
     */
    public static Map<String, String> parseResult(String result) {
        // Null or empty input returns null, not an empty map.
        if (TextUtils.isEmpty(result))
            return null;

        Map<String, String> resultMap = new HashMap<String, String>(0);
        // split treats the decoded separator as a regular expression and drops trailing empty
        // pieces.
        String[] keyValues = result.split(StringDecoder.decode(new byte[]{35}, new byte[]{5, 116}));

        // 解析每一对键值
        for (int i = 0; i < keyValues.length; i++) {
            String[] kv = keyValues[i].split(StringDecoder.decode(new byte[]{-60}, new byte[]{}));

            // Pieces that do not split into exactly two parts are skipped; a repeated key keeps
            // its last value.
            if (kv.length == 2) {
                resultMap.put(kv[0], kv[1]);
            }
        }

        return resultMap;
    }



}
