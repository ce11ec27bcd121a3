package com.chaos.plugin.iap.api;

import com.chaos.plugin.iap.model.IAPResult;

import annotations.keep.KeepApi;

@KeepApi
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
    @KeepApi
    interface IAPCallback {
        void onResult(IAPResult result);
    }
}
