/*
 * Contract shared by the payment and goods APIs: each reports whether its app side is installed
 * and supported, and outcomes arrive through IAPCallback.
 */
package com.chaos.plugin.iap.api;

import com.chaos.plugin.iap.model.IAPResult;

import androidx.annotation.Keep;

@Keep
public interface IAPCommonApi {

    /**
     *
     * @return app端 是否已安装
     */
    boolean isInstalled();

    /**
     *
     * @return app端 是否支持
     */
    boolean isSupport();


    /**
     * 回调接口
     */
    @Keep
    interface IAPCallback {
        void onResult(IAPResult result);
    }
}
