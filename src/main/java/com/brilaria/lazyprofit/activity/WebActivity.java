/*
 * Hosts a single web page. The launcher packs a URL and a title into intent extras, and
 * onBindingCreated reads them back to title the top bar, configure the web view and load the URL.
 * The web view gets PageLoadClient for the loading indicator and ChildWindowChromeClient, which
 * sends pop-up windows back into the same view through UrlOverrideClient. Back presses step
 * through page history before closing, and onDestroy detaches and destroys the web view before the
 * activity is torn down.
 */
package com.brilaria.lazyprofit.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import com.app.core.ColorIds;
import app.bootstrap.LayoutIds;
import ctt.aVtcogoa5.Na2t25st.iV.BaseBindingActivity;
import ctt.aVtcogoa5.Na2t25st.i1pg5te5c.WebViewBinding;
import ctt.aVtcogoa5.Na2t25st.util.NetworkHelper;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import kotlin.TuplesKt;

import sdk.app.core.host.StringDecoder;

public final class WebActivity extends BaseBindingActivity<WebViewBinding> {
    /**
     * Intent-extra key for the page address. Launcher decodes its own key strings at launch, and
     * those must equal this key and EXTRA_TITLE, or the extras read in onBindingCreated come back
     * null.
     */
    public static final String EXTRA_URL = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    public static final String EXTRA_TITLE = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    /**
     * Both names refer to one stateless Launcher instance, which is the entry point for starting
     * this screen.
     */
    public static final WebActivity.Launcher LAUNCHER = new WebActivity.Launcher(null);
    public static final WebActivity.Launcher Companion = LAUNCHER;

    @Override
    public WebViewBinding createBinding(LayoutInflater inflater) {
        WebViewBinding binding = WebViewBinding.inflate(inflater);
        return binding;
    }

    /**
     * Back-arrow handler: it closes the activity outright rather than stepping back through page
     * history as onBackPressed does.
     */
    public static final void onNavigationClick(WebActivity activity, View view)
    {
        activity.finish();
    }

    @Override
    @SuppressLint({
        "SetJavaScriptEnabled",
        "ObsoleteSdkInt"
    })
    public void onBindingCreated(WebViewBinding binding, Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUITopBar topBar = binding.topBar;
        // Falls back to an empty title when there are no extras or no title extra, including the
        // null title that launchWithDefaults passes on.
        String title = "";
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            String value = extras.getString(EXTRA_TITLE);
            if (value != null) {
                title = value;
            }
        }
        QMUIQQFaceView titleView = topBar.setTitle(title);
        int colorRes = ColorIds.firstResId;
        Context context = this;
        titleView.setTextColor(ContextCompat.getColor(context, colorRes));
        titleView.setTextSize(NetworkHelper.instance.spToPx(19.0F));
        topBar.setTitleGravity(16);
        QMUIAlphaImageButton backButton = topBar.addLeftBackImageButton();
        backButton.setImageResource(LayoutIds.resourceId);
        backButton.setOnClickListener(it -> onNavigationClick(WebActivity.this, it));
        QMUIWebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setGeolocationEnabled(false);
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setUseWideViewPort(true);
        // Together with setJavaScriptCanOpenWindowsAutomatically below, this routes window.open
        // calls and target-blank links to ChildWindowChromeClient.onCreateWindow.
        settings.setSupportMultipleWindows(true);
        settings.supportMultipleWindows();
        settings.setAllowFileAccess(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowContentAccess(true);
        // A fixed 100 percent text zoom keeps page text at its authored size whatever the system
        // font scale is.
        settings.setTextZoom(100);
        // -1 is WebSettings.LOAD_DEFAULT: cached resources are used according to their HTTP cache
        // headers.
        settings.setCacheMode(-1);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT > 17) {
            settings.setMediaPlaybackRequiresUserGesture(true);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Pages served over HTTPS will not load HTTP subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Both clients must be set before loadUrl so that the first page already shows the loading
        // view and can open child windows.
        webView.setWebViewClient(new PageLoadClient(binding, this));
        webView.setWebChromeClient(new ChildWindowChromeClient(webView));
        String url = null;
        Bundle urlExtras = this.getIntent().getExtras();
        if (urlExtras != null) {
            url = urlExtras.getString(EXTRA_URL);
        }

        // With no URL, or an empty one, nothing is loaded and the screen stays blank with no
        // loading indicator.
        if (url != null && url.length() != 0) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        WebView webView = ((WebViewBinding) this.getBinding()).webView;
        // Back steps through the page history first and closes the screen only once there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        QMUIWebView webView = ((WebViewBinding) this.getBinding()).webView;
        // Detaching from the parent comes first so the view is out of the layout while it is torn
        // down; destroy must be the last call made on the web view.
        ViewParent parent = webView.getParent();
        ((ViewGroup) parent).removeView(webView);
        webView.stopLoading();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Left empty: all setup happens in onBindingCreated, which receives the binding.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
    }

    public static final class Launcher {
        public Launcher() {
        }

        public final void launch(Context context, String url, String title) {
            Intent intent = new Intent(context, WebActivity.class);
            // Builds the extras from two key-value pairs, url and then title; a null title is
            // stored as null and read back as an empty title.
            intent.putExtras(BundleKt.bundleOf(TuplesKt.to(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), url), TuplesKt.to(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }), title)));
            context.startActivity(intent);
        }

        /**
         * Alias that behaves exactly like launch.
         */
        public final void start(Context context, String url, String title) {
            launch(context, url, title);
        }

        public static void launch(WebActivity.Launcher launcher, Context context, String url, String title, int mask, Object marker) {
            launchWithDefaults(launcher, context, url, title, mask, marker);
        }

        // Default-argument entry point: bit 4 of the mask means the title was omitted.
        public static void launchWithDefaults(WebActivity.Launcher launcher, Context context, String url, String title, int mask, Object marker) {
            // For example, mask 4 drops whatever title was passed, so the activity shows an empty
            // top-bar title; other bits leave both arguments as given.
            if ((mask & 4) != 0) {
                title = null;
            }

            launcher.launch(context, url, title);
        }

        /**
         * Only delegates to the no-argument constructor; the marker is ignored.
         */
        public Launcher(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
