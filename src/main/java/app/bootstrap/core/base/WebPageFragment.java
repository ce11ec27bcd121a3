/*
 * Hosts a pooled web view that loads a store page whose URL is built from fragment arguments, with
 * a loading layout over it and a placeholder for load errors. onBindingCreated fixes the order:
 * readArguments acquires and attaches the web view and binds the placeholder views, and
 * initComponents then creates the view model and managers, builds the URL, configures the web view
 * and JS bridge, and loads. Only after that is the loading animation shown. PageWebClient drives
 * the loading layout and the static flags pageLoadFinished, progressDone and firstLoad, which
 * every instance shares. Back, retry and close paths end the screen through completeCallback.
 */
package app.bootstrap.core.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.plugin.iap.IAPPlugin;
import com.brilaria.lazyprofit.web.LpWebView;

import app.sdk.core.LayoutConfig;
import app.bootstrap.SdkHost;
import app.sdk.core.ThemeRes;
import app.bootstrap.core.events.SessionEvent;
import app.sdk.core.analytics.TrackEvent;
import app.bootstrap.core.events.Tracker;
import app.sdk.core.databinding.WebPageBinding;
import app.handler.DebugLogger;
import app.handler.IapBridge;
import app.handler.MainThreadRunner;
import app.handler.ProfitManager;
import app.barrage.presenter.LoginChecker;
import app.barrage.sync.BarrageViewModel;
import ctt.aVtcogoa5.Na2t25st.Npao5o1.ChromeWebViewClient;
import ctt.aVtcogoa5.Na2t25st.Npao5o1.PageWebViewClient;
import ctt.aVtcogoa5.Na2t25st.Npao5o1.WebViewPool;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.alex.alexplugin.AlexChaosPlugin;

import sdk.app.core.host.StringDecoder;

public final class WebPageFragment extends ObservingBindingFragment<WebPageBinding> {

    /**
     * Tag passed with this class's tracker calls.
     */
    public static final String logTag;
    /**
     * One ClickGuard shared by all instances; its checks go through the static lastClickTime.
     */
    public static final WebPageFragment.ClickGuard clickGuard;
    /**
     * Static, so a load in one instance is seen by all; set by PageWebClient and read by the
     * goods-API state callback.
     */
    public static boolean pageLoadFinished;
    /**
     * Gate that lets the load duration be reported once; cleared in onPause and onDestroyView.
     */
    public static boolean progressDone;
    public static long lastClickTime;
    /**
     * Starts true in the static block and turns false after any page finishes; sent as the
     * duration event's category.
     */
    public static boolean firstLoad;

    /**
     * Channel and query default to empty so buildUrl can test their length without null checks.
     */
    public String channel = "";
    public String extraQuery = "";
    public String pageUrl = "";
    /**
     * Invoked by the back, retry and close paths to end the screen; may be null.
     */
    public Function0<Unit> completeCallback;
    /**
     * A resource id that takes priority over the host background when above zero.
     */
    public int backgroundRes;
    public LpWebView webView;
    public JSBuilder jsBuilder;
    public LayoutConfig layoutConfig;
    public View placeholderView;
    public View errorView;
    public View retryView;
    public BarrageViewModel pageParams;

    public IapBridge iapBridge;
    public HashMap<String, String> extraParams;
    public ProfitManager profitManager;

    /**
     * One callback object per fragment, given to both web view clients in setupJsBridge.
     */
    public final PageWebClient webCallback = new PageWebClient(this);

    /**
     * getViewLifecycleOwner throws before the view exists, so this must run after it is created,
     * as it does from onBindingCreated. Colour 0 is transparent, letting the layout behind the web
     * view show through.
     */
    @SuppressLint({"ObsoleteSdkInt", "SetJavaScriptEnabled"})
    public final void configureWebView() {
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        this.webView.setLifecycleOwner(lifecycleOwner);
        this.webView.setBackgroundColor(0);
        this.webView.setBlankMonitorCallback(new BlankDetectListener());
    }

    /**
     * Uses the fragment's layout config, else the host's. With neither, the binding's own
     * placeholder, title and subtitle views serve as the placeholder, error and retry views.
     */
    public final void bindViews(WebPageBinding binding) {
        LayoutConfig config = this.layoutConfig;
        if (config == null) {
            config = SdkHost.Companion.getInstance().getLayoutConfig();
        }
        if (config == null) {
            this.placeholderView = binding.placeholderLayout;
            this.errorView = binding.titleText;
            this.retryView = binding.subtitleText;
        } else {
            // With a config, its getEnd() layout is inflated, sized to fill (-1 is MATCH_PARENT),
            // hidden (8 is GONE) and added to the root. The error and retry views are then looked
            // up inside it by the getStart() and getStep() ids, and either may be null.
            this.placeholderView = this.getLayoutInflater().inflate(config.getEnd(), null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
            View placeholder = this.placeholderView;
            if (placeholder != null) {
                placeholder.setLayoutParams(params);
            }
            View hiddenPlaceholder = this.placeholderView;
            if (hiddenPlaceholder != null) {
                hiddenPlaceholder.setVisibility(8);
            }
            binding.getRoot().addView(this.placeholderView);
            View phView = this.placeholderView;
            this.errorView = phView != null ? phView.findViewById(config.getStart()) : null;
            View phView2 = this.placeholderView;
            this.retryView = phView2 != null ? phView2.findViewById(config.getStep()) : null;
        }

        // Background order: backgroundRes above zero, then a host value above zero used as a
        // resource id, else white (-1 is 0xFFFFFFFF). With backgroundRes 0 and no host value, the
        // page is white.
        Integer backgroundColor = SdkHost.Companion.getInstance().getBackgroundColor();
        if (this.backgroundRes > 0) {
            binding.contentLayout.setBackgroundResource(this.backgroundRes);
        } else if (backgroundColor != null && backgroundColor > 0) {
            binding.contentLayout.setBackgroundResource(backgroundColor);
        } else {
            binding.contentLayout.setBackgroundColor(-1);
        }

        // Tapping the detail text hides the loading view and invokes the completion callback.
        binding.detailText.setOnClickListener((v) -> {
           onRetryClick(this, v);
        });
    }

    public final void handleBackPress() {
        // While the bridge dialog is showing, the back press is ignored
        IapBridge bridge = this.iapBridge;
        // Starts true and is cleared when there is no bridge, no dialog, or the dialog is not
        // showing.
        boolean dialogShowing = true;
        Dialog dialog;
        if (bridge == null || (dialog = bridge.getDialog()) == null || !dialog.isShowing()) {
            dialogShowing = false;
        }
        if (dialogShowing) {
            return;
        }
        // Web history is walked back before the screen itself is left.
        if (webView.canGoBack()) {
            Tracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), logTag);
            webView.goBack();
        }
        else {
            Tracker.trackScreen(StringDecoder.decode(new byte[]{}, new byte[]{}), logTag);

            Tracker.trackScreen(StringDecoder.decode(new byte[]{}, new byte[]{}) + isLoadingHidden(), logTag);

            // isLoadingHidden() is true while the loading layout is visible, so a back press
            // during loading hides it and completes at once.
            if (isLoadingHidden()) {
                Tracker.trackScreen(StringDecoder.decode(new byte[]{}, new byte[]{}), logTag);
                hideLoadingView();
                if (this.completeCallback != null) {
                    completeCallback.invoke();
                }
                return;
            }

            Tracker.trackScreen(StringDecoder.decode(new byte[]{}, new byte[]{}), logTag);
            // Otherwise the page is asked by script, and the screen stays only if the result
            // equals the expected string.
            ValueCallback<String> resultCallback = new ValueCallback<String>() {
                public final String expected = StringDecoder.decode(new byte[]{}, new byte[]{});

                @Override
                public void onReceiveValue(String value) {
                    Tracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.expected
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + value,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Any other result, null included, invokes the completion callback.
                    if (!this.expected.equals(value)) {
                        Function0<Unit> callback = WebPageFragment.this.getCompleteCallback();
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                }
            };
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCallback);
        }
    }

    public final void showLoadingAnimation() {
        // Acts only when the binding exists and the loading layout is not visible, then makes it
        // visible (0 is VISIBLE).
        if (!this.isLoadingHidden()) {
            WebPageBinding binding = this.binding;
            ViewGroup contentLayout = binding != null ? binding.contentLayout : null;
            if (contentLayout != null) {
                contentLayout.setVisibility(0);
            }

            Throwable failure = null;
            try {
                // A host text colour above zero is applied directly and picks one animation;
                // otherwise the theme's secondary text colour and the other animation are used.
                Integer textColor = SdkHost.Companion.getInstance().getTextColor();
                if (textColor != null && textColor > 0) {
                    WebPageBinding colorBinding = this.binding;
                    if (colorBinding != null) {
                        TextView actionText = colorBinding.actionText;
                        if (actionText != null) {
                            actionText.setTextColor(textColor);
                        }
                    }
                    WebPageBinding animationBinding = this.binding;
                    if (animationBinding != null) {
                        LottieAnimationView loadingAnimation = animationBinding.loadingAnimation;
                        if (loadingAnimation != null) {
                            loadingAnimation.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                } else {
                    WebPageBinding colorBinding = this.binding;
                    if (colorBinding != null) {
                        TextView actionText = colorBinding.actionText;
                        if (actionText != null) {
                            actionText.setTextColor(ContextCompat.getColor(requireContext(), ThemeRes.secondaryTextColor));
                        }
                    }
                    WebPageBinding animationBinding = this.binding;
                    if (animationBinding != null) {
                        LottieAnimationView loadingAnimation = animationBinding.loadingAnimation;
                        if (loadingAnimation != null) {
                            loadingAnimation.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            } catch (Throwable e) {
                failure = e;
            }

            if (failure != null) {
                failure.printStackTrace();
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + failure.getMessage();
            }
        }
    }

    public final void hideLoadingView() {
        // Acts when isLoadingHidden() is true, that is when the layout is visible or absent, and
        // sets it to GONE (8).
        if (this.isLoadingHidden()) {
            WebPageBinding binding = this.binding;
            ViewGroup contentLayout = binding != null ? binding.contentLayout : null;
            if (contentLayout != null) {
                contentLayout.setVisibility(8);
            }
        }
    }

    /**
     * Called by PageWebClient the first time progress reaches 100 without an error. It hides
     * loading and posts the login prompt when still attached to an activity. It then sends an
     * event with the duration in its timestamp field, the page URL, and firstLoad as the category.
     */
    public final void reportLoadDuration(long durationMs) {
        this.hideLoadingView();
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            MainThreadRunner.instance.post(() -> promptLogin(activity));
        }

        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trackEvent.setTimestamp(durationMs);
        trackEvent.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        trackEvent.setUrl(this.pageUrl);
        trackEvent.setCategory(String.valueOf(firstLoad));
        trackEvent.toWrapper().send();
    }

    /**
     * Shows the host's login prompt on the given activity when the host provides one.
     */
    public static final void promptLogin(FragmentActivity activity) {
        LoginChecker loginPrompt = SdkHost.Companion.getHost().getLoginHolder().getLoginPrompt();
        if (loginPrompt != null) {
            loginPrompt.showLoginPrompt(activity);
        }
    }

    /**
     * Order matters: pageParams must exist before ProfitManager, IapBridge and buildUrl read it.
     * The web view must also be configured and bridged before loadUrl, so the first load's
     * callbacks and plugins are in place. webView comes from readArguments, which runs first.
     */
    public final void initComponents() {
        BarrageViewModel params = new BarrageViewModel();
        this.registerViewModel(params);
        this.pageParams = params;
        this.profitManager = new ProfitManager(this.requireActivity(), this.pageParams);
        this.iapBridge = new IapBridge(this.requireActivity(), this.pageParams);

        this.pageUrl = this.buildUrl();
        this.configureWebView();
        this.setupJsBridge();

        webView.loadUrl(this.pageUrl);
    }

    /**
     * Wires the web view, the activity, both clients sharing webCallback, and two plugins into a
     * JSBuilder, which is kept for destruction in onDestroyView. The bridge then gets the channel,
     * the current completion callback, a reload action and a state reporter.
     */
    @SuppressLint("JavascriptInterface")
    public final void setupJsBridge() {
        JSBuilder builder = new JSBuilder();
        this.jsBuilder = builder;
        builder.setWebView(this.webView).setActivity(this.requireActivity())
                .setWebViewClient(new PageWebViewClient(this.webCallback))
                .setWebViewChrome(new ChromeWebViewClient(this.webCallback))
                .registerChaosPlugIn(StringDecoder.decode(new byte[]{}, new byte[]{}), IAPPlugin.class)
                .registerChaosPlugIn(StringDecoder.decode(new byte[]{}, new byte[]{}), AlexChaosPlugin.class).buider();
        IapBridge bridge = this.iapBridge;
        if (bridge != null) {
            // completeCallback is passed as its current value, so a callback set later does not
            // reach the bridge.
            bridge.registerGoodsApi(this.channel, this.completeCallback, () -> {
                webView.loadUrl(getPageUrl(this));
                return Unit.INSTANCE;
            }, (Function1<Boolean, Unit>) done -> {
                String state;
                // The first state string is used only when the bridge reports done and a page load
                // has finished; otherwise the second is used.
                if (done && getPageLoadFinished()) {
                    state = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    state = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                Tracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + state
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + done
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPageLoadFinished(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                TrackEvent event = new TrackEvent();
                event.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
                event.setName(getChannel(this));
                event.setMessage(state);
                event.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}) + done
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPageLoadFinished());
                event.toWrapper().send();
                return Unit.INSTANCE;
            });
        }

    }

    static {
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        clickGuard = new ClickGuard();
        firstLoad = true;
    }

    /**
     * Static accessors over instance and shared fields, used by PageWebClient and the lambdas in
     * this class.
     */
    public static final LpWebView getWebView(WebPageFragment fragment) {
        return fragment.webView;
    }

    public static final String getPageUrl(WebPageFragment fragment) {
        return fragment.pageUrl;
    }

    public static final void showLoadingOf(WebPageFragment fragment) {
        fragment.showLoadingAnimation();
    }

    public static final void setProgressDone(boolean set) {
        progressDone = set;
    }

    public static final void reportLoadDurationFor(WebPageFragment fragment, long delta) {
        fragment.reportLoadDuration(delta);
    }

    public static final void setPageLoadFinished(boolean finished) {
        pageLoadFinished = finished;
    }

    public static final void setFirstLoad(boolean value) {
        firstLoad = value;
    }

    public static final void hideLoadingOf(WebPageFragment fragment) {
        fragment.hideLoadingView();
    }

    public static final View getRetryView(WebPageFragment fragment) {
        return fragment.retryView;
    }

    public static final void onRetryClick(WebPageFragment fragment, View view) {
        fragment.hideLoadingView();
        Function0<Unit> completeCallback = fragment.completeCallback;
        if (completeCallback != null) {
            completeCallback.invoke();
        }

    }

    public static final long getLastClickTime() {
        return lastClickTime;
    }

    /**
     * Written on every ClickGuard check, whether the click was blocked or not.
     */
    public static final void setLastClickTime(long time) {
        lastClickTime = time;
    }

    public static final View getPlaceholderView(WebPageFragment fragment) {
        return fragment.placeholderView;
    }

    public static final boolean isProgressDone() {
        return progressDone;
    }

    public static final boolean getPageLoadFinished() {
        return pageLoadFinished;
    }

    public static final String getChannel(WebPageFragment fragment) {
        return fragment.channel;
    }

    public static final View getErrorView(WebPageFragment fragment) {
        return fragment.errorView;
    }

    @Override
    public WebPageBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        WebPageBinding binding = WebPageBinding.inflate(inflater);
        return binding;
    }

    /**
     * Arguments and the web view come first, then the components and the page load, then the
     * loading animation over the loading page.
     */
    @Override
    public void onBindingCreated(WebPageBinding binding, Bundle savedInstanceState) {
        this.readArguments(binding);
        this.initComponents();
        this.showLoadingAnimation();
    }

    /**
     * Reads the channel, query and extra parameters from three argument keys. Missing values
     * become empty strings, and extra parameters are kept only when they arrive as a HashMap,
     * otherwise null. It then takes a web view from the pool for this activity, fills the footer
     * with it and binds the placeholder views.
     */
    @SuppressWarnings("unchecked")
    public final void readArguments(WebPageBinding binding) {
        Bundle arguments = this.getArguments();
        String channelArg;
        if (arguments != null) {
            channelArg = arguments.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            channelArg = null;
        }

        if (channelArg == null) {
            channelArg = "";
        }
        this.channel = channelArg;
        String queryArg;
        if (arguments != null) {
            queryArg = arguments.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            queryArg = null;
        }

        if (queryArg == null) {
            queryArg = "";
        }
        this.extraQuery = queryArg;
        Serializable serializable;
        if (arguments != null) {
            serializable = arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            serializable = null;
        }
        this.extraParams = serializable instanceof HashMap ? (HashMap<String, String>) serializable : null;

        WebViewPool pool = WebViewPool.Companion.getInstance();
        FragmentActivity activity = this.requireActivity();
        this.webView = pool.acquire(activity);
        RelativeLayout footerLayout = binding.footerLayout;
        footerLayout.addView(this.webView, new RelativeLayout.LayoutParams(-1, -1));
        this.bindViews(binding);
    }

    /**
     * The URL is the view model's version (or empty), then the channel and the query, each with
     * its prefix when not empty. Then comes "&key=value" for each extra entry in HashMap order,
     * with nothing encoded, so extras {a=1} append "&a=1".
     */
    public final String buildUrl() {
        StringBuilder sb = new StringBuilder();
        BarrageViewModel params = this.pageParams;
        String base;
        if (params == null || (base = params.getVersion()) == null) {
            base = "";
        }
        sb.append(base);

        if (this.channel.length() > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.channel);
        }

        if (this.extraQuery.length() > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.extraQuery);
        }

        Map<String, String> extra = this.extraParams;
        if (extra != null) {
            for (Map.Entry<String, String> entry : extra.entrySet()) {
                sb.append("&" + entry.getKey() + "=" + entry.getValue());
            }
        }

        String url = sb.toString();
        Tracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + url, logTag);
        return url;
    }

    /**
     * profitManager exists only after initComponents. The user id falls back to empty, and the
     * fallback action reloads the page URL. A session event goes out on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        ProfitManager manager = this.profitManager;
        if (manager != null) {
            String channelKey = this.channel;
            IapBridge bridge = this.iapBridge;
            String userId;
            if (bridge == null || (userId = bridge.getUserId()) == null) {
                userId = "";
            }
            manager.runWithFallback(channelKey, userId, this.completeCallback, () -> {
                webView.loadUrl(getPageUrl(this));
                return Unit.INSTANCE;
            });
        }
        SessionEvent sessionEvent = new SessionEvent();
        sessionEvent.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sessionEvent.toWrapper().send();
    }

    /**
     * Clearing progressDone lets the next load that reaches 100 report its duration again.
     */
    @Override
    public void onPause() {
        super.onPause();
        progressDone = false;
    }

    /**
     * Destroys the JS builder and clears shared state: the debug log, ProfitManager's companion
     * state and progressDone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        JSBuilder builder = this.jsBuilder;
        if (builder != null) {
            builder.destroy();
        }

        this.jsBuilder = null;
        DebugLogger.instance.clear();
        ProfitManager.companion.reset();
        progressDone = false;
        Tracker.trackScreen(StringDecoder.decode(new byte[]{}, new byte[]{}), logTag);
    }

    public final Function0<Unit> getCompleteCallback() {
        return this.completeCallback;
    }

    public final void setLayoutConfig(LayoutConfig layoutConfig) {
        this.layoutConfig = layoutConfig;
    }

    public final void setCompleteCallback(Function0<Unit> completeCallback) {
        this.completeCallback = completeCallback;
    }

    // The store screen's name for the completion callback: it closes the screen.
    public final void setLoadedAction(Function0<Unit> action) {
        setCompleteCallback(action);
    }

    public final void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    // true unless the loading layout exists and is not visible
    public final boolean isLoadingHidden() {
        // hideLoadingView and handleBackPress treat true as the loading layout still being on
        // screen.
        WebPageBinding binding = this.binding;
        if (binding != null) {
            View contentLayout = binding.contentLayout;
            if (contentLayout != null && contentLayout.getVisibility() != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Debounces clicks through the static lastClickTime, so checks from any instance share one
     * window.
     */
    public static final class ClickGuard {
        public ClickGuard() {
        }

        /**
         * Same result and side effect as isDoubleClick.
         */
        public final boolean isFastClick() {
            return isDoubleClick();
        }

        // true when called again within one second of the previous call
        public final boolean isDoubleClick() {
            // With a last click at 5000 ms, a call at 5800 gives 800 ≤ 1000 and is blocked. The
            // time is updated even then, so taps every 600 ms stay blocked.
            long now = System.currentTimeMillis();
            boolean blocked = now - WebPageFragment.getLastClickTime() <= 1000L;
            WebPageFragment.setLastClickTime(now);
            return blocked;
        }
    }

}
