/*
 * Routes store actions from the page to APIs held in the IAPPluginConfig singleton, which the
 * static registerApi overloads fill. Each call builds one callback that sends the result's status
 * value and JSON text back to the page's callback id. If the API is missing or reports no support,
 * check answers through that same callback at once. Every known action returns true, even when it
 * is unsupported, so the plugin manager stops searching; any other action returns false.
 */
package com.chaos.plugin.iap;

import com.chaos.library.ChaosPlugin;
import com.chaos.plugin.iap.api.AlipayApi;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.api.WechatApi;
import com.chaos.plugin.iap.config.IAPPluginConfig;
import com.chaos.plugin.iap.model.IAPResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The store's plugin: each action goes to the API the app registered for it (goods, WeChat pay, Alipay), and the
 * API's result goes back to the page's callback with its status.
 */
public class IAPPlugin extends ChaosPlugin {

    public static void registerApi(GoodsApi api) {
        IAPPluginConfig.getInstance().setGoodsApi(api);
    }

    public static void registerApi(WechatApi api) {
        IAPPluginConfig.getInstance().setWechatApi(api);
    }

    public static void registerApi(AlipayApi api) {
        IAPPluginConfig.getInstance().setAlipayApi(api);
    }

    @Override
    public boolean execute(String action, JSONArray args, final String callbackId) throws JSONException {
        // Built before the switch so that check and the API share one reply path for this callback
        // id.
        IAPCommonApi.IAPCallback callback = result -> sendResult(callbackId, result.getStatus().getValue(), result.toJsonString());
        IAPPluginConfig config = IAPPluginConfig.getInstance();
        GoodsApi goods = config.getGoodsApi();
        switch (action) {
            case "godsList":
                // A missing or non-object argument reaches the API as an empty JSONObject, never
                // as null.
                if (check(goods, callback)) goods.godsList(object(args, 0), callback);
                return true;
            case "buyGoods":
                // Absent arguments become 0 and "", so args [] gives buyGoods(0, "", callback).
                if (check(goods, callback)) goods.buyGoods(args.optInt(0), args.optString(1), callback);
                return true;
            case "vipStatus":
                if (check(goods, callback)) goods.vipStatus(object(args, 0), callback);
                return true;
            case "freeTrial":
                if (check(goods, callback)) goods.freeTrial(object(args, 0), callback);
                return true;
            case "customActions":
                if (check(goods, callback)) goods.customActions(args.optString(0), object(args, 1), callback);
                return true;
            case "wechatPay":
                // Each payment API is looked up only for its own action, separately from the goods
                // API.
                WechatApi wechat = config.getWechatApi();
                if (check(wechat, callback)) wechat.pay(object(args, 0), callback);
                return true;
            case "alipay":
                AlipayApi alipay = config.getAlipayApi();
                if (check(alipay, callback)) alipay.pay(args.optString(0), callback);
                return true;
            default:
                return false;
        }
    }

    // An action whose API the app has not registered, or which it does not support, is answered as unsupported.
    public static boolean check(IAPCommonApi api, IAPCommonApi.IAPCallback callback) {
        if (api == null || !api.isSupport()) {
            // The unsupported answer is sent before execute returns, so the page gets its callback
            // even though no API runs.
            callback.onResult(IAPResult.notSupport("not supported"));
            return false;
        }
        return true;
    }

    public static JSONObject object(JSONArray args, int index) {
        JSONObject value = args.optJSONObject(index);
        return value != null ? value : new JSONObject();
    }
}
