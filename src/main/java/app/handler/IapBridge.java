/*
 * Connects the IAP plugin to the app's ad and barrage layers. registerGoodsApi installs WeChat and
 * Alipay pay APIs and a GoodsApi whose methods route listing queries to queryPurchase, buys to
 * purchaseGoods, and named custom actions to config values, web pages or registered hooks.
 * purchaseGoods looks up the cached item and its price, then shows an ad through the ad manager;
 * on reward it calls reportPurchase, which starts a refresh that RewardCallback finishes. The
 * activity, ad manager, userId, lazy loading dialog and lazy ChannelResolver are shared by all of
 * these paths.
 */
package app.handler;

import android.app.Activity;

import app.bootstrap.AppConfig;
import app.bootstrap.ResourceIdsB;
import app.bootstrap.SdkHost;
import app.bootstrap.SyncManager;
import app.barrage.sync.BarrageViewModel;
import app.barrage.core.cache.BarrageCache;
import app.channel.ChannelResolver;
import app.dialog.CenterDialog;
import app.barrage.presenter.LoginChecker;
import app.equity.OrderItem;
import app.report.ReportParams;
import app.bootstrap.core.events.Tracker;
import app.toast.ToastHelper;
import app.bootstrap.core.base.WebPageFragment;

import sdk.app.core.host.StringDecoder;

import com.app.core.pay.alipay.AlipayPayApi;
import com.app.core.pay.wechat.WechatPayApi;
import com.chaos.plugin.iap.IAPPlugin;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.brilaria.lazyprofit.activity.WebActivity;
import com.brilaria.lazyprofit.bean.BarrageAndComment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers a GoodsApi with the IAP plugin and runs purchases through the ad manager.
 */
public final class IapBridge {

    /**
     * Used for the pay APIs, dialogs, toasts, login checks and web pages, and held for the
     * bridge's whole lifetime.
     */
    public final Activity activity;

    /**
     * May be null. purchaseGoods and queryPurchase then start nothing, so no result or done
     * callback follows, and reportPurchase skips its refresh.
     */
    public final BarrageViewModel adManager;

    /**
     * Built on first access with the bridge's activity. reportPurchase shows it and RewardCallback
     * dismisses it, so both must see the same instance.
     */
    public final Lazy<CenterDialog> loadingDialog = LazyKt.lazy(
            new Function0<CenterDialog>() {
                @Override
                public CenterDialog invoke() {
                    return new CenterDialog(getActivity());
                }
            });

    /**
     * Built by ServiceFactory on the first getApi call and reused afterwards; godsList reads the
     * product id from it.
     */
    public final Lazy<ChannelResolver> api = LazyKt.lazy(
            ServiceFactory.INSTANCE);

    /**
     * Starts empty and is replaced only through one custom action. Purchase, error and ad reports
     * send it as the source, so it reads as empty until that action arrives.
     */
    public String userId = "";

    static {
        // Each decoded result is discarded, so this block sets no state on the bridge.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public IapBridge(Activity activity, BarrageViewModel adManager) {
        this.activity = activity;
        this.adManager = adManager;
    }

    /**
     * This and the following static helpers only forward to the bridge, so the anonymous GoodsApi
     * and the lambdas can reach its methods.
     */
    public static final void runQueryPurchase(IapBridge bridge, String key, IAPCommonApi.IAPCallback callback,
                                              Function1<? super Boolean, Unit> done) {
        bridge.queryPurchase(key, callback, done);
    }

    public static final void dispatchBuy(IapBridge bridge, int count, String goodsId, String label,
                                         Function0<Unit> onSuccess, Function0<Unit> onFail) {
        bridge.purchaseGoods(count, goodsId, label, onSuccess, onFail);
    }

    /**
     * Posted to the main thread by purchaseGoods. It does nothing without a checker, and
     * ref.element is still null when no cached item matched the goods id.
     */
    public static final void prepareOrder(IapBridge bridge, Ref.ObjectRef ref) {
        LoginChecker checker = SdkHost.kernel.getSession().getLoginHolder().getChecker();
        if (checker != null) {
            checker.checkOrder(bridge.activity, (OrderItem) ref.element);
        }
    }

    public static final ChannelResolver apiOf(IapBridge bridge) {
        return bridge.getApi();
    }

    public static final void dispatchReport(IapBridge bridge, String label, String session, double amount,
                                            String host, Function0<Unit> done) {
        bridge.reportPurchase(label, session, amount, host, done);
    }

    public final void setUserId(String id) {
        userId = id;
    }

    public final BarrageViewModel getAdManager() {
        return adManager;
    }

    /**
     * label tags buy reports, onSuccess runs on reward and for one custom action, onFail reaches
     * ClearCacheCallback, and done learns whether each listing query succeeded.
     */
    public final void registerGoodsApi(final String label,
                                       final Function0<Unit> onSuccess,
                                       final Function0<Unit> onFail,
                                       final Function1<? super Boolean, Unit> done) {
        // Each call creates new pay API instances bound to this activity and registers them.
        IAPPlugin.registerApi(new WechatPayApi(activity));
        IAPPlugin.registerApi(new AlipayPayApi(activity));
        IAPPlugin.registerApi(new GoodsApi() {

            @Override
            public void godsList(JSONObject params, IAPCommonApi.IAPCallback callback) {
                Tracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + params, null, 2, null);
                // The product id from the resolver becomes both the query key and the report
                // label; the plugin callback is answered later by SuccessCallback or
                // FailureCallback.
                String key = apiOf(IapBridge.this).getProductId();
                runQueryPurchase(IapBridge.this, key, callback, done);
            }

            @Override
            public void buyGoods(int count, String goodsId, IAPCommonApi.IAPCallback callback) {
                Tracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + goodsId, null, 2, null);
                // If the app is not authorized, a message is shown and the method returns before
                // any item lookup or ad starts.
                if (!SdkHost.kernel.getAppConfig().isAuthorized()) {
                    AppConfig.ConfigDefaults.showMessage(SdkHost.kernel.getAppConfig(), IapBridge.this.getActivity(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}), null, 4, null);
                    return;
                }
                dispatchBuy(IapBridge.this, count, goodsId, label, onSuccess, onFail);
            }

            @Override
            public void customActions(String event, JSONObject params, IAPCommonApi.IAPCallback callback)
                    throws JSONException {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + event
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + params;
                // Filled from params in one branch and from the ad manager's store data in
                // another; it stays null on every other path.
                Object data = null;
                Tracker.trackMessage(message, null, 2, null);
                if (event != null) {
                    String empty = "";
                    HashMap map;
                    Object value;
                    String key;
                    IAPResult result;
                    // The switch matches on hashCode and then confirms with equals. An event whose
                    // hash collides but whose name differs breaks out to the hook lookup below.
                    switch (event.hashCode()) {
                        // Answers with a one-entry map holding the auto-submit flag.
                        case -1825472800: {
                            if (!event.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                break;
                            }
                            Tracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + SdkHost.kernel.getAppConfig().isAutoSubmit(), null, 2, null);
                            map = new HashMap<>();
                            value = SdkHost.kernel.getAppConfig().isAutoSubmit();
                            key = StringDecoder.decode(new byte[]{}, new byte[]{});
                            map.put(key, value);
                            result = IAPResult.success(map);
                            callback.onResult(result);
                            return;
                        }
                        case -1667015793: {
                            if (!event.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                break;
                            }
                            // Rapid repeats are dropped silently. Otherwise onSuccess runs if it
                            // is set, and the plugin callback gets no result on this path.
                            if (WebPageFragment.clickGuard.isFastClick()) {
                                return;
                            }
                            Tracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, 2, null);
                            if (onSuccess != null) {
                                onSuccess.invoke();
                                return;
                            }
                            return;
                        }
                        case -1263203643: {
                            if (!event.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                break;
                            }
                            if (WebPageFragment.clickGuard.isFastClick()) {
                                return;
                            }
                            // A missing key makes getString throw, and the catch substitutes a
                            // decoded default so that a page still opens.
                            if (params != null) {
                                try {
                                    data = params.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                } catch (Exception e) {
                                    data = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                            }
                            String url;
                            String title;
                            // The value read from params picks which AppConfig value becomes the
                            // page url, together with a matching title. Any value matching neither
                            // constant opens the session-id value.
                            if (Intrinsics.areEqual(data, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                url = SdkHost.kernel.getAppConfig().getHomeUrl();
                                title = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (Intrinsics.areEqual(data, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                url = SdkHost.kernel.getAppConfig().getAuthToken();
                                title = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                url = SdkHost.kernel.getAppConfig().getSessionId();
                                title = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            WebActivity.Companion.start(IapBridge.this.getActivity(), url, title);
                            return;
                        }
                        // Answers with a one-entry map holding the test-mode flag.
                        case -334585616: {
                            if (!event.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                break;
                            }
                            Tracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + SdkHost.kernel.getAppConfig().isTestMode(), null, 2, null);
                            map = new HashMap<>();
                            value = SdkHost.kernel.getAppConfig().isTestMode();
                            key = StringDecoder.decode(new byte[]{}, new byte[]{});
                            map.put(key, value);
                            result = IAPResult.success(map);
                            callback.onResult(result);
                            return;
                        }
                        case 100481683: {
                            if (!event.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                break;
                            }
                            // The creation time is read only when logged in and is 0 otherwise.
                            // The VIP flag and level are read in both cases, so the account object
                            // must exist even when logged out.
                            boolean isLoggedIn = SyncManager.INSTANCE.getState().isLoggedIn();
                            long createTime = isLoggedIn
                                    ? SdkHost.kernel.getSession().getUserState().getAccount().getCreateTime() : 0L;
                            String appKey = SdkHost.kernel.getAppConfig().getAppKey();
                            // A null app key is sent as an empty string.
                            String appKeyValue = appKey != null ? appKey : empty;
                            Pair[] pairs = new Pair[5];
                            pairs[0] = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), appKeyValue);
                            Boolean loggedInValue = isLoggedIn;
                            pairs[1] = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), loggedInValue);
                            Long createTimeValue = createTime;
                            pairs[2] = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), createTimeValue);
                            Boolean isVip = SdkHost.kernel.getSession().getUserState().getAccount().isVip();
                            pairs[3] = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), isVip);
                            Integer level = SdkHost.kernel.getSession().getUserState().getAccount().getLevel();
                            pairs[4] = TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
                            // The five pairs become a hash map that answers the plugin in one
                            // result.
                            map = MapsKt.hashMapOf(pairs);
                            result = IAPResult.success(map);
                            callback.onResult(result);
                            return;
                        }
                        case 794441737: {
                            if (!event.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                break;
                            }
                            String newUserId;
                            // A missing key makes getString throw a JSONException, which
                            // customActions declares and passes on. Null params set userId to the
                            // empty string.
                            if (params != null) {
                                newUserId = params.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } else {
                                newUserId = null;
                            }
                            Tracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + newUserId, null, 2, null);
                            IapBridge.this.setUserId(newUserId != null ? newUserId : empty);
                            return;
                        }
                        case 1053399440: {
                            if (!event.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                break;
                            }
                            // Comments and store data are each read only when an ad manager
                            // exists. The result fails only when both are null; otherwise the map
                            // holds whichever entries exist, so a list with no store data gives a
                            // one-entry map.
                            BarrageViewModel adManager = IapBridge.this.getAdManager();
                            List<BarrageAndComment> list;
                            if (adManager != null) {
                                list = adManager.loadComments();
                            } else {
                                list = null;
                            }
                            BarrageViewModel adManager2 = IapBridge.this.getAdManager();
                            if (adManager2 != null) {
                                data = adManager2.getStoreData();
                            }
                            HashMap<String, Object> resultMap = new HashMap<>();
                            if (list == null && data == null) {
                                callback.onResult(IAPResult.fail(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                return;
                            }
                            if (list != null) {
                                resultMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), list);
                            }
                            if (data != null) {
                                resultMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                            }
                            result = IAPResult.success(resultMap);
                            callback.onResult(result);
                            return;
                        }
                        // Answers with a one-entry map holding the auth token.
                        case 1413844534: {
                            if (!event.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                break;
                            }
                            Tracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + SdkHost.kernel.getAppConfig().getAuthToken(), null, 2, null);
                            map = new HashMap<>();
                            value = SdkHost.kernel.getAppConfig().getAuthToken();
                            key = StringDecoder.decode(new byte[]{}, new byte[]{});
                            map.put(key, value);
                            result = IAPResult.success(map);
                            callback.onResult(result);
                            return;
                        }
                        // Answers with a one-entry map holding the cache-enabled flag.
                        case 1564512383: {
                            if (!event.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                break;
                            }
                            Tracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + SdkHost.kernel.getAppConfig().isCacheEnabled(), null, 2, null);
                            map = new HashMap<>();
                            value = SdkHost.kernel.getAppConfig().isCacheEnabled();
                            key = StringDecoder.decode(new byte[]{}, new byte[]{});
                            map.put(key, value);
                            result = IAPResult.success(map);
                            callback.onResult(result);
                            return;
                        }
                        // Answers with a one-entry map holding the home URL.
                        case 1990814292: {
                            if (!event.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                break;
                            }
                            Tracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + SdkHost.kernel.getAppConfig().getHomeUrl(), null, 2, null);
                            map = new HashMap<>();
                            value = SdkHost.kernel.getAppConfig().getHomeUrl();
                            key = StringDecoder.decode(new byte[]{}, new byte[]{});
                            map.put(key, value);
                            result = IAPResult.success(map);
                            callback.onResult(result);
                            return;
                        }
                        default:
                            break;
                    }
                }
                // Unknown actions go to the hooks registered on the login holder
                Tracker.trackMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), null, 2, null);
                // Reached for null events, unmatched names and hash collisions. Map keys are
                // unique, so at most one hook matches the event. With no hooks or no match, the
                // plugin callback gets no result.
                Map hooks = SdkHost.kernel.getSession().getLoginHolder().getHooks();
                if (hooks != null) {
                    IapBridge iapBridge = IapBridge.this;
                    Function0<Unit> successCallback = onSuccess;
                    for (Map.Entry entry : (Set<Map.Entry>) hooks.entrySet()) {
                        String hookName = (String) entry.getKey();
                        Function4 eventCallback = (Function4) entry.getValue();
                        if (Intrinsics.areEqual(hookName, event)) {
                            Tracker.trackMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + hookName, null, 2, null);
                            // The hook receives the activity, the raw params, the plugin callback
                            // and onSuccess, and it decides whether to answer the plugin.
                            eventCallback.invoke(iapBridge.getActivity(), params, callback, successCallback);
                        }
                    }
                }
            }

            // Both checks return true unconditionally, so the plugin always treats this API as
            // usable.
            @Override
            public boolean isSupport() {
                return true;
            }

            @Override
            public boolean isInstalled() {
                return true;
            }

        });
    }

    public final Activity getActivity() {
        return activity;
    }

    /**
     * Sets up one ad-backed purchase. Five callbacks go to the ad manager: TimestampCallback
     * records the load time, ReportCallback reports the ad outcome, RewardListener moves on to
     * reportPurchase, AdErrorListener handles errors, and ClearCacheCallback clears the cache
     * before running onFail.
     */
    public final void purchaseGoods(final int count,
                                    final String goodsId,
                                    final String label,
                                    final Function0<Unit> onSuccess,
                                    final Function0<Unit> onFail) {
        // Shared by TimestampCallback, which writes the load time, and ReportCallback, which reads
        // it when it reports.
        Ref.LongRef startTime = new Ref.LongRef();
        Iterable items = BarrageCache.instance.getCommentList();
        Ref.ObjectRef matched = new Ref.ObjectRef<>();
        if (items != null) {
            // The loop never breaks, so when several cached items share the goods id, the last one
            // wins.
            for (OrderItem item : (Iterable<OrderItem>) items) {
                if (Intrinsics.areEqual(item.getName(), goodsId)) {
                    matched.element = item;
                }
            }
        }

        double price;
        // A missing item, a null price or unparsable text all give 0.0. For example, "12.5" gives
        // 12.5 and "abc" gives 0.0.
        try {
            OrderItem item = (OrderItem) matched.element;
            if (item != null) {
                String text = item.getPrice();
                if (text != null) {
                    price = Double.parseDouble(text);
                } else {
                    price = 0.0;
                }
            } else {
                price = 0.0;
            }
        } catch (Exception e) {
            price = 0.0;
        }

        // The order check runs later on the main thread and does not depend on any ad callback.
        MainThreadRunner.instance.post(() -> prepareOrder(this, matched));
        BarrageViewModel load = this.adManager;
        if (load != null) {
            // Copied into a final local so that the local listener classes below can capture it.
            final double value = price;
            final class RewardListener extends Lambda implements Function1 {
                public RewardListener() {
                    super(1);
                }

                /**
                 * On reward, reportPurchase runs with goodsId as the session and the parsed price
                 * as the amount, and onSuccess is passed on as its done callback.
                 */
                public final void onReward(String host) {
                    dispatchReport(IapBridge.this, label, goodsId, value, host, onSuccess);
                }

                @Override
                public Object invoke(Object host) {
                    onReward((String) host);
                    return Unit.INSTANCE;
                }
            }
            final class AdErrorListener extends Lambda implements Function3 {
                public AdErrorListener() {
                    super(3);
                }

                /**
                 * Runs on the main thread. The third checkLogin argument is true only when the
                 * error type text equals the errorMessage resource string.
                 */
                public static final void log(IapBridge bridge, String type) {
                    LoginChecker checker = SdkHost.kernel.getSession().getLoginHolder().getChecker();
                    if (checker != null) {
                        checker.checkLogin(bridge.getActivity(), false,
                                Intrinsics.areEqual(bridge.getActivity().getString(ResourceIdsB.errorMessage), type));
                    }
                }

                /**
                 * Shows the error type as a toast, posts the login check, and then sends a report
                 * that carries result as the host and trace as the extra.
                 */
                public final void dispatcher(String result, String type, String trace) {
                    ToastHelper.showToast(IapBridge.this.getActivity(), type);
                    MainThreadRunner runner = MainThreadRunner.instance;
                    IapBridge bridge = IapBridge.this;
                    runner.post(() -> log(bridge, type));
                    ReportParams api = new ReportParams();
                    api.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    api.setLabel(label);
                    api.setSource(IapBridge.this.getUserId());
                    api.setSession(goodsId);
                    api.setAmount(value);
                    api.setValue(String.valueOf(value));
                    api.setHost(result);
                    api.setExtra(trace);
                    api.toWrapper().send();
                }

                @Override
                public Object invoke(Object result, Object type, Object trace) {
                    dispatcher((String) result, (String) type, (String) trace);
                    return Unit.INSTANCE;
                }
            }
            // ReportCallback and the reward path get the same parsed price. onFail runs only
            // through ClearCacheCallback, after the barrage cache is cleared.
            load.showAdvert(activity, count, goodsId, new TimestampCallback(startTime),
                    new ReportCallback(label, startTime, this, goodsId, price), new RewardListener(),
                    new AdErrorListener(), new ClearCacheCallback(onFail));
        }
    }

    public final ChannelResolver getApi() {
        return (ChannelResolver) api.getValue();
    }

    public final String getUserId() {
        return userId;
    }

    public final void queryPurchase(String key,
                                    IAPCommonApi.IAPCallback callback,
                                    final Function1<? super Boolean, Unit> done) {
        // Captured before the request, so success and failure both measure elapsed time from the
        // same start.
        long startTime = System.currentTimeMillis();
        BarrageViewModel load = adManager;
        // With no ad manager, neither callback is created, so the plugin callback and done never
        // run.
        if (load != null) {
            load.requestBarrages(new SuccessCallback(key, callback, startTime, done),
                    new FailureCallback(callback, startTime, key, done));
        }
    }

    /**
     * Called on reward. It enables sync and shows the loading dialog before starting the refresh,
     * and RewardCallback later dismisses the dialog and decides whether done runs.
     */
    public final void reportPurchase(final String label,
                                     final String session,
                                     final double amount,
                                     final String host,
                                     final Function0<Unit> done) {
        long time = System.currentTimeMillis();
        SyncManager.INSTANCE.enable();
        getLoadingDialog().show();
        BarrageViewModel load = adManager;
        if (load != null) {
            load.launchRefresh(new RewardCallback(time, this, label, session, amount, host, done));
        }
        // This report is sent at once, without waiting for the refresh, and goes out even when
        // there is no ad manager.
        ReportParams report = new ReportParams();
        report.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        report.setLabel(label);
        report.setSource(userId);
        report.setSession(session);
        report.setAmount(amount);
        report.setValue(String.valueOf(amount));
        report.setHost(host);
        report.toWrapper().send();
    }

    /**
     * Returns the same lazily created instance as getLoadingDialog.
     */
    public final CenterDialog getDialog() {
        return getLoadingDialog();
    }

    public final CenterDialog getLoadingDialog() {
        return (CenterDialog) loadingDialog.getValue();
    }
}
