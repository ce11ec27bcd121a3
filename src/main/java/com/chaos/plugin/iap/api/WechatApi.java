/*
 * Abstract payment API taking its request as a JSONObject; pay throws
 * UnsupportedOperationException unless a subclass overrides it, and the installed and support
 * checks stay abstract.
 */
package com.chaos.plugin.iap.api;

import org.json.JSONObject;

import sdk.app.core.host.StringDecoder;

import androidx.annotation.Keep;

@Keep
public abstract class WechatApi implements IAPCommonApi {

    /**
     * 微信支付
     *
     * @param request: 请求参数 JSONObject格式
     * @param callback  回调
     */
    public void pay(JSONObject request, IAPCallback callback) {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
