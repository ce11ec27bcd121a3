/*
 * Abstract payment API whose pay method throws UnsupportedOperationException unless a subclass
 * overrides it; the installed and support checks are left to subclasses.
 */
package com.chaos.plugin.iap.api;

import sdk.app.core.host.StringDecoder;

import androidx.annotation.Keep;

@Keep
public abstract class AlipayApi implements IAPCommonApi {

    /**
     * 支付宝支付
     *
     * @param orderInfo 订单信息
     * @param callback  回调
     */
    public void pay(String orderInfo, IAPCallback callback) {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
