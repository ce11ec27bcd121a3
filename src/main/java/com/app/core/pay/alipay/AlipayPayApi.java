package com.app.core.pay.alipay;

import android.app.Activity;

import com.chaos.plugin.iap.api.AlipayApi;
import com.chaos.plugin.iap.model.IAPResult;

import kotlin.Unit;

/**
 * The store's Alipay payment: the page's order string goes to Alipay through AlipayHelper and the page is told how
 * it ended.
 */
public final class AlipayPayApi extends AlipayApi {
    public final Activity activity;

    public AlipayPayApi(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void pay(String orderInfo, final IAPCallback callback) {
        // Each outcome of payAsync reaches the page as one IAPResult: success, failure with
        // Alipay's error, or cancel.
        AlipayHelper.instance.payAsync(activity, orderInfo, () -> {
            callback.onResult(IAPResult.success());
            return Unit.INSTANCE;
        }, error -> {
            callback.onResult(IAPResult.fail(error));
            return Unit.INSTANCE;
        }, () -> {
            callback.onResult(IAPResult.cancel("cancelled"));
            return Unit.INSTANCE;
        });
    }

    @Override
    public boolean isInstalled() {
        // isInstalled is checked separately from isSupport.
        return AlipayHelper.instance.isPackageInstalled(activity);
    }

    @Override
    public boolean isSupport() {
        // Reported as supported whether or not Alipay is installed.
        return true;
    }
}
