package com.app.core.pay.wechat;

// 支付回调接口，由 WXPayHelper 保存并通过 getCallback 取得
public interface WXPayCallback {
    void onSuccess(String result);

    void onFailure();
}
