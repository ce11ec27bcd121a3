/*
 * Adapts the store's WeChat payment hook. pay builds an order from the page's JSON and hands it to
 * WXPayHelper along with two listeners, each of whose callbacks reports one IAPResult to the page.
 * isInstalled asks the WeChat SDK directly.
 */
package com.app.core.pay.wechat;

import android.app.Activity;

import app.equity.KeyboardUtils;

import com.chaos.plugin.iap.api.WechatApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * The store's WeChat payment: the page's order goes to WeChat through WXPayHelper; the page is told when WeChat is
 * missing, when the request fails and how the payment ended.
 */
public final class WechatPayApi extends WechatApi {
    public final Activity activity;

    public WechatPayApi(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void pay(JSONObject request, final IAPCallback callback) {
        // optString returns "" for a missing key, so an incomplete request still builds an order,
        // just with empty fields.
        KeyboardUtils order = new KeyboardUtils(request.optString("appId"), request.optString("apiKey"),
                request.optString("partnerId"), request.optString("prepayId"), null, null, null, null, null, null, 1008, null);
        WXPayHelper.instance.startPay(activity, order, new PayListener() {
            @Override
            public void onSuccess() {
                callback.onResult(IAPResult.notInstall("WeChat is not installed"));
            }

            @Override
            public void onFailure() {
                callback.onResult(IAPResult.fail("WeChat pay request failed"));
            }
        }, new WXPayCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onResult(IAPResult.success());
            }

            @Override
            public void onFailure() {
                callback.onResult(IAPResult.fail("WeChat pay failed"));
            }
        });
    }

    @Override
    public boolean isInstalled() {
        // A fresh IWXAPI is created for each check, with signature checking turned off by the
        // false flag.
        return WXAPIFactory.createWXAPI(activity, null, false).isWXAppInstalled();
    }

    @Override
    public boolean isSupport() {
        // Always true, whatever the device.
        return true;
    }
}
