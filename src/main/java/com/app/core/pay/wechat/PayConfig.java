package com.app.core.pay.wechat;

import kotlin.jvm.internal.Intrinsics;

import sdk.app.core.host.StringDecoder;

/**
 * WeChat Payment configuration class, holds the payment token.
 */
public final class PayConfig {

    public static final PayConfig instance = new PayConfig();
    public static final PayConfig INSTANCE = instance;
    public static String token = "";

    /**
     * Checks that the provided app ID is not null.
     *
     * @param appId The app ID for WeChat.
     */
    public final void checkAppId(String appId) {
        Intrinsics.checkNotNullParameter(appId, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Gets the current token.
     *
     * @return The payment token.
     */
    public final String getToken() {
        return token;
    }

    /**
     * Sets the payment token.
     *
     * @param newToken The new token to be set.
     */
    public final void setToken(String newToken) {
        Intrinsics.checkNotNullParameter(newToken, StringDecoder.decode(new byte[]{}, new byte[]{}));
        token = newToken;
    }

    /**
     * Checks that the provided prepay ID is not null.
     *
     * @param prepayId The prepay ID for the payment transaction.
     */
    public final void checkPrepayId(String prepayId) {
        Intrinsics.checkNotNullParameter(prepayId, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
