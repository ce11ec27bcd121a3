package com.chaos.plugin.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import com.app.core.pay.alipay.AlipayPayApi;
import com.app.core.pay.wechat.WechatPayApi;
import com.chaos.engine.js.JsBridgeInterface;
import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.config.IAPPluginConfig;
import com.chaos.plugin.iap.model.IAPResult;
import com.chaos.plugin.iap.model.IAPResultStatus;
import java.util.HashMap;
import org.alex.alexplugin.AlexChaosPlugin;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import sdk.app.core.host.StringDecoder;

// The store page's calls go through the bridge as WebPageFragment builds it, and the answers come back to the page.
@RunWith(RobolectricTestRunner.class)
public class IAPPluginTest {
    // the plugins' service name and the bridge's name as the program has them (hidden, so empty here)
    private final String name = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Activity activity;
    private WebView webView;
    private JsBridgeInterface bridge;

    @Before
    public void setUp() {
        IAPPluginConfig.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        new JSBuilder().setWebView(webView).setActivity(activity).setWebViewClient(null).setWebViewChrome(null)
                .registerChaosPlugIn(name, IAPPlugin.class).registerChaosPlugIn(name, AlexChaosPlugin.class).buider();
        bridge = (JsBridgeInterface) shadowOf(webView).getJavascriptInterface(name);
        assertNotNull(bridge);
    }

    private String exec(String action, String args, String callbackId) throws Exception {
        bridge.exec(name, action, args, callbackId);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static String reply(String callbackId, IAPResultStatus status) {
        return "chaos.callbackFromNative(\"" + callbackId + "\"," + status.getValue() + ",";
    }

    @Test
    public void goodsListCallReachesGoodsApiAndItsAnswerReachesThePageCallback() throws Exception {
        final JSONObject[] asked = new JSONObject[1];
        IAPPlugin.registerApi(new GoodsApi() {
            @Override
            public void godsList(JSONObject params, IAPCallback callback) {
                asked[0] = params;
                HashMap<String, Object> goods = new HashMap<>();
                goods.put("vip_month", "18.00");
                callback.onResult(IAPResult.success(goods));
            }

            @Override
            public boolean isInstalled() {
                return true;
            }

            @Override
            public boolean isSupport() {
                return true;
            }
        });
        String page = exec("godsList", "[{\"channel\":\"store\"}]", "cb7");
        assertEquals("store", asked[0].getString("channel"));
        assertTrue(page, page.startsWith(reply("cb7", IAPResultStatus.SUCCESS)));
        assertTrue(page, page.contains("vip_month") && page.contains("18.00"));
    }

    @Test
    public void actionWithoutRegisteredApiIsAnsweredUnsupported() throws Exception {
        assertTrue(exec("buyGoods", "[1,\"vip_month\"]", "cb1").startsWith(reply("cb1", IAPResultStatus.NOT_SUPPORT)));
    }

    @Test
    public void purchaseWithoutWeChatOrAlipayStaysUnpaid() throws Exception {
        IAPPlugin.registerApi(new WechatPayApi(activity));
        IAPPlugin.registerApi(new AlipayPayApi(activity));
        // no WeChat on this device: the page is told so
        String page = exec("wechatPay", "[{\"appId\":\"wx1\",\"apiKey\":\"k\",\"partnerId\":\"p\",\"prepayId\":\"pp\"}]", "cb2");
        assertTrue(page, page.startsWith(reply("cb2", IAPResultStatus.NOT_INSTALL)));
        // Alipay answers unpaid: no success reaches the page
        exec("alipay", "[\"app_id=1&biz_content=vip_month\"]", "cb3");
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        page = shadowOf(webView).getLastLoadedUrl();
        assertFalse(page, page.contains(reply("cb3", IAPResultStatus.SUCCESS)));
    }
}
