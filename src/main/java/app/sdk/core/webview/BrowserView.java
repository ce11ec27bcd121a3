package app.sdk.core.webview;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import trade.chatgpt.matrix.main.util.JsCallWindowTool;
import trade.chatgpt.matrix.web.BaseWebView;

/**
 * The H5 page's container (pooled by WebViewPool): a configured BaseWebView with its JS bridge (JsCallWindowTool, the
 * page's JavaScript interface) and PageWebClient, which serves cached files and tells the screen's listener.
 */
public class BrowserView extends FrameLayout {
    /**
     * Page JavaScript reaches the bridge under this name; renaming it breaks every page that calls
     * it.
     */
    public static final String JS_INTERFACE = "JsCallWindowTool";

    public final BaseWebView webView;
    public JsCallWindowTool jsCallWindowTool;
    public String url;

    public BrowserView(Context context) {
        this(context, null, 0);
    }

    public BrowserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built on the same context as this view, so when that is a MutableContextWrapper,
        // setBaseContext moves both.
        webView = new BaseWebView(context);
        WebViewConfigurer.instance.configure(context, webView);
        // Until setWebViewCallBack replaces it, this client has no listener to tell.
        webView.setWebViewClient(new PageWebClient(null));
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        JsCallWindowTool tool = new JsCallWindowTool();
        tool.setWebView(webView);
        // Goes through addJsInterface so jsCallWindowTool is set as well as registered.
        addJsInterface(tool, JS_INTERFACE);
    }

    // Default-arguments constructor: bit 1 of the mask leaves out the attributes, bit 2 the style.
    public BrowserView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 drops both, giving this(context, null, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public BaseWebView getWebView() {
        return webView;
    }

    public JsCallWindowTool getJsCallWindowTool() {
        return jsCallWindowTool;
    }

    // A JsCallWindowTool added here becomes the bridge the screen talks through.
    public void addJsInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
        if (object instanceof JsCallWindowTool) {
            jsCallWindowTool = (JsCallWindowTool) object;
        }
    }

    /**
     * Each call installs a new client, so only the latest listener hears page events.
     */
    public void setWebViewCallBack(WebEventListener listener) {
        webView.setWebViewClient(new PageWebClient(listener));
    }

    public void loadUrl(String url) {
        // getUrl() returns this requested address, not wherever the page later redirects.
        this.url = url;
        webView.loadUrl(url);
    }

    public void openUrl(String url) {
        loadUrl(url);
    }

    public String getUrl() {
        return url;
    }

    // A pooled view moves to the screen that takes it.
    public void setBaseContext(Context context) {
        // With any other context the call does nothing and the view keeps its first one.
        if (getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) getContext()).setBaseContext(context);
        }
    }
}
