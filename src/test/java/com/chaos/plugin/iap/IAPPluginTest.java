package com.chaos.plugin.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;
import app.barrage.core.cache.BarrageCache;
import app.barrage.sync.BarrageViewModel;
import app.bootstrap.SyncManager;
import app.handler.IapBridge;
import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import base.privacy.agreement.manager.PrivacyManager;
import com.chaos.engine.js.JsBridgeInterface;
import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.plugin.iap.config.IAPPluginConfig;
import com.chaos.plugin.iap.model.IAPResultStatus;
import kotlin.Unit;
import org.alex.alexplugin.AlexChaosPlugin;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        // Static config and cache outlive a test, so both are reset before a previous test's
        // registrations can answer this one's calls.
        IAPPluginConfig.instance = null;
        BarrageCache.instance.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        new JSBuilder().setWebView(webView).setActivity(activity).setWebViewClient(null).setWebViewChrome(null)
                .registerChaosPlugIn(name, IAPPlugin.class).registerChaosPlugIn(name, AlexChaosPlugin.class).buider();
        // Null here means the builder added no bridge under that name, and every later call would
        // fail.
        bridge = (JsBridgeInterface) shadowOf(webView).getJavascriptInterface(name);
        assertNotNull(bridge);
    }

    /**
     * Returns the last URL the web view loaded, which is where the bridge's JavaScript reply
     * lands. Idling runs replies posted to the main looper; replies from background threads need
     * more waiting.
     */
    private String exec(String action, String args, String callbackId) throws Exception {
        bridge.exec(name, action, args, callbackId);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastLoadedUrl();
    }

    // The store's APIs registered as WebPageFragment registers them, on the started pay SDK host; done records the
    // goods list's outcome.
    private final Boolean[] done = new Boolean[1];

    private void registerAsThePage() {
        Application app = RuntimeEnvironment.getApplication();
        FlagStore.Holder.INSTANCE.getInstance().enable(app);
        PrivacyManager.start(app);
        // The one-element array lets the lambda record the outcome; it stays null until the goods
        // list answers.
        new IapBridge(activity, new BarrageViewModel()).registerGoodsApi(name, null, null, ok -> {
            done[0] = ok;
            return Unit.INSTANCE;
        });
    }

    /**
     * Prefix of the reply script: the quoted callback id, then the status value, then a payload
     * that isn't compared. For cb7 and FAIL: chaos.callbackFromNative("cb7",<FAIL's value>,
     */
    private static String reply(String callbackId, IAPResultStatus status) {
        return "chaos.callbackFromNative(\"" + callbackId + "\"," + status.getValue() + ",";
    }

    // No server here (its address is hidden, so empty): the program's GoodsApi fetches, fails, and says so.
    @Test
    public void goodsListCallReachesGoodsApiAndItsAnswerReachesThePageCallback() throws Exception {
        registerAsThePage();
        String page = exec("godsList", "[{}]", "cb7");
        // the fetch runs on a background thread; its failure comes back on the main one
        for (int i = 0; i < 100 && (page == null || !page.contains("cb7")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            page = shadowOf(webView).getLastLoadedUrl();
        }
        assertTrue(page, page.startsWith(reply("cb7", IAPResultStatus.FAIL)));
        assertEquals(Boolean.FALSE, done[0]);
    }

    @Test
    public void actionWithoutRegisteredApiIsAnsweredUnsupported() throws Exception {
        // No registerAsThePage here, so no API stands behind buyGoods.
        assertTrue(exec("buyGoods", "[1,\"vip_month\"]", "cb1").startsWith(reply("cb1", IAPResultStatus.NOT_SUPPORT)));
    }

    @Test
    public void purchaseWithoutWeChatOrAlipayStaysUnpaid() throws Exception {
        registerAsThePage();
        // no WeChat on this device: the page is told so
        String page = exec("wechatPay", "[{\"appId\":\"wx1\",\"apiKey\":\"k\",\"partnerId\":\"p\",\"prepayId\":\"pp\"}]", "cb2");
        assertTrue(page, page.startsWith(reply("cb2", IAPResultStatus.NOT_INSTALL)));
        // Alipay answers unpaid: no success reaches the page
        exec("alipay", "[\"app_id=1&biz_content=vip_month\"]", "cb3");
        // Alipay's answer may come late; the half second and an idle give it time to land before
        // checking that none was success.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        page = shadowOf(webView).getLastLoadedUrl();
        assertFalse(page, page.contains(reply("cb3", IAPResultStatus.SUCCESS)));
        // buying through the store's GoodsApi runs the reward ad, which this build doesn't have
        exec("buyGoods", "[1,\"vip_month\"]", "cb4");
        // The sync state must still be invalid after the purchase attempt.
        assertFalse(SyncManager.INSTANCE.getState().isValid());
    }
}
