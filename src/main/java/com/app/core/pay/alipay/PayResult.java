/*
 * Copies three entries from the map that payAlipay returns into public fields, choosing them by
 * decoded key names. AlipayHelper then reads resultStatus to pick a callback and logs the whole
 * object through toString.
 */
package com.app.core.pay.alipay;

import android.text.TextUtils;

import java.util.Map;

import sdk.app.core.host.StringDecoder;

public class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, as does a map without the matching keys.
        if (rawResult == null)
            return;

        // TextUtils.equals makes matching exact and case-sensitive; keys that match none of the
        // three names are ignored.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                memo = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = rawResult.get(key);
            }
        }
    }


    public String getResultStatus() {
        return resultStatus;
    }


    @Override
    public String toString() {
        // Fields that are null appear as the text null in the output.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + result
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + memo + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
