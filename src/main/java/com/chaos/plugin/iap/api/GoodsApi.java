package com.chaos.plugin.iap.api;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.app.core.host.StringDecoder;

import androidx.annotation.Keep;

@Keep
public abstract class GoodsApi implements IAPCommonApi {

    /**
     * 获取商品列表
     *
     * @param object   商品列表参数
     * @param callback 回调
     */
    public void godsList(JSONObject object, IAPCallback callback) {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 购买商品
     *
     * @param payType 支付类型
     * @param productId    商品编号
     * @param callback 回调
     */
    public void buyGoods(int payType, String productId, IAPCallback callback) {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 同步vip状态
     *
     * @param object   参数
     * @param callback 回调
     */
    public void vipStatus(JSONObject object, IAPCallback callback) {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 试用跳转
     *
     * @param object   参数
     * @param callback 回调
     */
    public void freeTrial(JSONObject object, IAPCallback callback) {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 定制协议操作
     */
    public void customActions(String action, JSONObject object, IAPCallback callback) throws JSONException {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


}
