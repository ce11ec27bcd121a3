/*
 * Reports profit for the cached item whose symbol matches a shared current symbol, then routes the
 * caller through a login check. reportProfit does nothing unless SymbolState has set a symbol,
 * which also enables the feature; otherwise it asks the view model to refresh, and ReportCallback
 * picks the matching cached OrderItem, parses its price, sends a TrackEvent and calls
 * checkLoginThen. checkLoginThen either loads app config first and continues in runAfterLogin, or
 * resolves the login checker directly. With no checker it continues at once; otherwise it posts a
 * main-thread check that clears the barrage cache and runs onSuccess or onFailure.
 */
package app.handler;

import android.app.Activity;

import app.bootstrap.ResourceIdsB;
import app.bootstrap.SdkHost;
import app.barrage.sync.BarrageViewModel;
import app.barrage.presenter.LoginChecker;
import app.barrage.core.cache.BarrageCache;
import app.equity.OrderItem;
import ctt.settings.StatusProbe;
import app.core.sdk.track.TrackEvent;
import app.bootstrap.core.events.Tracker;
import app.toast.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sdk.app.core.host.StringDecoder;

//收益上报
public final class ProfitManager {
    public final Activity activity;
    /**
     * May be null; reportProfit then stops after tracking and neither callback runs.
     */
    public final BarrageViewModel listener;
    /**
     * Set by SymbolState.setCurrentSymbol and nulled by clearCurrentSymbol; ReportCallback
     * compares it with each cached item's symbol.
     */
    public static String currentSymbol;
    /**
     * Starts false, so reportProfit returns without tracking or reporting until setCurrentSymbol
     * turns it on.
     */
    public static boolean featureEnabled = false;
    public static final ProfitManager.SymbolState symbolState = new ProfitManager.SymbolState((DefaultConstructorMarker) null);
    public static String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The activity is required because the toasts, config load and login checks all take it;
     * listener is left nullable.
     */
    public ProfitManager(Activity activity, BarrageViewModel listener) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 登录检查逻辑：根据当前登录状态决定下一步操作
     *
     * @param onSuccess 已登录或无需登录检查时的回调
     * @param onFailure 登录检查未通过时的回调
     */
    public final void checkLoginThen(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        // When StatusProbe reports 0 outside sandbox, the config load runs first and LoginCallback
        // later continues in runAfterLogin, which repeats the else branch below.
        if (StatusProbe.INSTANCE.currentStatus() == 0
                && !SdkHost.sdk.getAppConfig().isSandbox()) {
            SdkHost.sdk.getAppConfig().loadWithCallback(this.activity,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new LoginCallback(onSuccess, onFailure));
        } else {
            // The checker is fetched here and again inside the posted runnable; if it has become
            // null by then, runLoginCheckedAction counts the user as logged out and calls
            // onFailure.
            LoginChecker loginBridge = SdkHost.sdk.getAccount().getSession().getLoginChecker();
            // Without a checker the user is told login is required, cache and session are cleared,
            // and onSuccess still runs; onFailure is not called on this path.
            if (loginBridge == null) {
                ToastHelper.showToast(activity, activity.getString(
                        ResourceIdsB.loginRequiredMessage));
                BarrageCache.instance.clear();
                SdkHost.sdk.getAccount().getSession().clearSession();
                if (onSuccess != null) onSuccess.invoke();
            } else {
                // Posting rather than calling inline means onSuccess or onFailure fires later on
                // the main thread, after this method has returned.
                MainThreadRunner.instance.post(() ->
                        runLoginCheckedAction(ProfitManager.this, onSuccess, onFailure));
            }
        }
    }

    /**
     * 上报逻辑：功能开启时通过 listener 触发刷新，回调中上报收益并做登录检查
     *
     * @param onSuccess 后续登录检查通过时的回调
     * @param onFailure 后续登录检查未通过时的回调
     */
    public final void reportProfit(String label, String source,
                                    Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        // label, source and onFailure must be non-null; onSuccess may be null and is null-checked
        // wherever it is invoked.
        Intrinsics.checkNotNullParameter(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(source, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onFailure, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!featureEnabled) return;
        Tracker.trackScreen(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The refresh result drives the rest: ReportCallback sends the report and then starts the
        // login check.
        if (listener != null) {
            listener.launchRefresh(new ReportCallback(label, source, onSuccess, onFailure));
        }
    }

    // The store page's name for reportProfit: report, then run the login check.
    public final void runWithFallback(String label, String source, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        reportProfit(label, source, onSuccess, onFailure);
    }

    /**
     * companion and symbolState are the same SymbolState object, so calls through either change
     * the same static fields.
     */
    public static final ProfitManager.SymbolState companion = symbolState;

    public static final void setFeatureEnabled(boolean enabled) {
        ProfitManager.featureEnabled = enabled;
    }

    public static final class SymbolState {
        public SymbolState() {}

        public SymbolState(DefaultConstructorMarker marker) {
            this();
        }

        public final void setCurrentSymbol(String symbol) {
            Intrinsics.checkNotNullParameter(symbol, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Setting the flag and the symbol together keeps featureEnabled true while a symbol is
            // set, as long as callers go through these methods.
            ProfitManager.setFeatureEnabled(true);
            ProfitManager.currentSymbol = symbol;
        }

        public final void reset() {
            clearCurrentSymbol();
        }

        public final void clearCurrentSymbol() {
            ProfitManager.setFeatureEnabled(false);
            ProfitManager.currentSymbol = null;
        }
    }

    /**
     * Handed to loadWithCallback; once the config load invokes it, the flow continues in
     * runAfterLogin with the same pair of callbacks.
     */
    private final class LoginCallback extends Lambda implements Function0 {
        final Function0<Unit> onSuccess;
        final Function0<Unit> onFailure;

        LoginCallback(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
            super(0);
            this.onSuccess = onSuccess;
            this.onFailure = onFailure;
        }

        public Object invoke() {
            invokeAction();
            return Unit.INSTANCE;
        }

        private void invokeAction() {
            ProfitManager.invokeRunAfterLogin(ProfitManager.this, onSuccess, onFailure);
        }
    }

    /**
     * 登录检查：检查登录状态 → 清除弹幕缓存 →
     * 已登录则重置登录态并执行 onSuccess，否则执行 onFailure。
     */
    public static final void runLoginCheckedAction(ProfitManager manager,
                                               Function0 onSuccess, Function0 onFailure) {
        Intrinsics.checkNotNullParameter(manager, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onFailure, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LoginChecker loginBridgeInterface = SdkHost.sdk.getAccount().getSession().getLoginChecker();
        // checkLogin gets true for isSdkToken and false for navigateToLogin; a missing checker
        // counts as not logged in.
        boolean loggedIn
                = loginBridgeInterface != null
                && loginBridgeInterface.checkLogin(manager.activity, true, false);
        // Cleared before branching, so the barrage cache is emptied whether the check passes or
        // fails.
        BarrageCache.instance.clear();
        if (loggedIn) {
            SdkHost.sdk.getAccount().getSession().clearSession();
            if (onSuccess != null) onSuccess.invoke();
        } else {
            onFailure.invoke();
        }
    }

    /**
     * 与 runLoginCheckedAction 相同的登录检查，供 runAfterLogin 使用。
     */
    public static final void runCheckedAction(ProfitManager manager,
                                              Function0 onSuccess, Function0 onFailure) {
        Intrinsics.checkNotNullParameter(manager, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onFailure, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LoginChecker loginBridgeInterface = SdkHost.sdk.getAccount().getSession().getLoginChecker();
        boolean loggedIn
                = loginBridgeInterface != null
                && loginBridgeInterface.checkLogin(manager.activity, true, false);
        // Same steps as runLoginCheckedAction, including clearing the cache on both outcomes; a
        // change to one of these two methods needs the same change in the other to keep the direct
        // and config-load paths alike.
        BarrageCache.instance.clear();
        if (loggedIn) {
            SdkHost.sdk.getAccount().getSession().clearSession();
            if (onSuccess != null) onSuccess.invoke();
        } else {
            onFailure.invoke();
        }
    }

    /**
     * 刷新结果回调：查找与当前 symbol 匹配的项 → 上报收益 → 触发登录检查。
     */
    private final class ReportCallback extends Lambda implements Function1 {
        final String label;
        final String source;
        final Function0<Unit> onSuccess;
        final Function0<Unit> onFailure;

        ReportCallback(String label, String source, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
            super(1);
            this.label = label;
            this.source = source;
            this.onSuccess = onSuccess;
            this.onFailure = onFailure;
        }

        public void onResult(boolean it) {
            Tracker.trackScreen(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Read after the refresh; a null list leaves itemBean null, so the report goes out
            // with a null session and price 0.0.
            Iterable commentList = BarrageCache.instance.getCommentList();
            OrderItem itemBean = null;
            if (commentList != null) {
                // 取最后一个 symbol 匹配的项
                for (OrderItem candidate : (Iterable<OrderItem>) commentList) {
                    // areEqual is null-safe, so a null currentSymbol matches an item with a null
                    // symbol. Example: cached symbols A, B, A with current A select the third
                    // item.
                    if (Intrinsics.areEqual(candidate.getSymbol(), ProfitManager.currentSymbol)) {
                        itemBean = candidate;
                    }
                }
            }

            double price = 0.0;
            if (itemBean != null) {
                // Null or non-numeric text yields 0.0: "12.50" parses to 12.5, while "abc" throws
                // NumberFormatException, which is caught.
                try {
                    String priceText = itemBean.getPriceText();
                    if (priceText != null) {
                        price = Double.parseDouble(priceText);
                    } else {
                        price = 0.0;
                    }
                } catch (Exception e) {
                    price = 0.0;
                }
            }

            // Report first, then the login check, which runs even when no item matched.
            ProfitManager.invokeSendProfitReport(
                    ProfitManager.this, this.label, this.source, itemBean, price);
            ProfitManager.runCheckLoginAction(
                    ProfitManager.this, this.onSuccess, this.onFailure);
        }

        @Override
        public Object invoke(Object result) {
            onResult((Boolean) result);
            return Unit.INSTANCE;
        }
    }

    /**
     * 构建并发送收益上报事件。
     */
    public final void sendProfitReport(String label, String source,
                                         OrderItem itemBean, double price) {
        TrackEvent event = new TrackEvent();
        event.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        event.setLabel(label);
        event.setSource(source);
        // Carries the matched item's symbol, or null when nothing matched.
        event.setSession(itemBean != null ? itemBean.getSymbol() : null);
        event.setScore(price);
        // Java's double-to-string form, so 12.5 becomes "12.5" and the 0.0 fallback becomes "0.0".
        event.setScoreText(String.valueOf(price));
        event.setHost(tag);
        event.build().toWrapper();
    }

    /**
     * 未取得登录检查器时提示、清理并直接继续；否则切到主线程执行登录检查。
     */
    public final void runAfterLogin(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        LoginChecker loginBridgeInterface = SdkHost.sdk.getAccount().getSession().getLoginChecker();
        if (loginBridgeInterface == null) {
            ToastHelper.showToast(activity, activity.getString(ResourceIdsB.loginRequiredMessage));
            BarrageCache.instance.clear();
            SdkHost.sdk.getAccount().getSession().clearSession();
            if (onSuccess != null) onSuccess.invoke();
        } else {
            // runCheckedAction is the twin of runLoginCheckedAction, so this path ends the same
            // way as the direct branch in checkLoginThen.
            MainThreadRunner.instance.post(() ->
                    runCheckedAction(ProfitManager.this, onSuccess, onFailure));
        }
    }

    /** 供 ReportCallback 调用 */
    public static final void invokeSendProfitReport(ProfitManager manager, String label,
                                               String source, OrderItem itemBean,
                                               double price) {
        // These static forwarders let the inner callback classes reach instance methods; each only
        // calls the matching method on manager.
        manager.sendProfitReport(label, source, itemBean, price);
    }

    /** 供 LoginCallback 调用 */
    public static final void invokeRunAfterLogin(ProfitManager manager, Function0 onSuccess,
                                             Function0 onFailure) {
        manager.runAfterLogin(onSuccess, onFailure);
    }

    /** 供 ReportCallback 调用 */
    public static final void runCheckLoginAction(ProfitManager manager, Function0 onSuccess,
                                     Function0 onFailure) {
        manager.checkLoginThen(onSuccess, onFailure);
    }
}
