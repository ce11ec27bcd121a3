package com.app.core.pay.wechat;

// 发起微信支付时的监听器接口
public interface PayListener {
    // 未安装微信时回调
    void onSuccess();

    // 发起支付出错时回调
    void onFailure();
}
