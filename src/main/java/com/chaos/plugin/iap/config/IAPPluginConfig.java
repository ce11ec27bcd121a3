/*
 * Holds the three payment API implementations in a lazily created process-wide singleton.
 * getInstance uses double-checked locking on a volatile field. Getters read this object's fields
 * and return null until the matching setter has run.
 */
package com.chaos.plugin.iap.config;

import com.chaos.plugin.iap.api.AlipayApi;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.WechatApi;

import androidx.annotation.Keep;

@Keep
public class IAPPluginConfig {

    public static volatile IAPPluginConfig instance = null;

    public WechatApi wechatApi;
    public AlipayApi alipayApi;
    public GoodsApi goodsApi;

    public static IAPPluginConfig getInstance() {
        if (instance == null) {
            synchronized (IAPPluginConfig.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new IAPPluginConfig();
                }
            }
        }
        return instance;
    }

    public WechatApi getWechatApi() {
        return wechatApi;
    }

    public AlipayApi getAlipayApi() {
        return alipayApi;
    }

    public GoodsApi getGoodsApi() {
        return goodsApi;
    }

    /**
     * Setters write to the singleton, not to this object, so calling one on any instance updates
     * what the shared instance's getters return.
     */
    public void setWechatApi(WechatApi api) {
        getInstance().wechatApi = api;
    }

    public void setAlipayApi(AlipayApi api) {
        getInstance().alipayApi = api;
    }


    public void setGoodsApi(GoodsApi api) {
        getInstance().goodsApi = api;
    }


}
