/*
 * Drives a WebView as a JavaScript engine that exchanges calls with native plugins. init reads the
 * JSBuilder, enables JavaScript and installs the chrome and web-view client wrappers. It then
 * builds a NativeToEngineQueue using the JsBridge mode, hands it to the PluginManager, and exposes
 * a ChaosBridge on the page through a JavaScript interface. Page calls also arrive through
 * prompt(), which JsChromeClient routes to handleJsPrompt. Runnables posted to the UI thread
 * re-check webView because destroy sets it to null. Most methods dereference jsBuilder, so init
 * must run before them.
 */
package com.chaos.engine.js;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.chaos.engine.js.bridge.JsBridge;
import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.ChaosBridge;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NetworkListener;
import com.chaos.library.NetworkMonitor;
import com.chaos.library.NotifyMessage;
import com.chaos.library.PluginManager;
import com.chaos.library.builder.ChaosBuilder;
import com.chaos.library.engine.ChaosEngine;

import app.support.device.permission.PermissionChecker;

import java.security.SecureRandom;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import sdk.app.core.host.StringDecoder;

/**
 * webview js engine
 *
 */
public class WebJsEngine extends ChaosEngine {

    /**
     * Used as the log tag when the bridge is skipped on older platforms.
     */
    public final String tag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public ChaosBridge bridge = null;
    public WebView webView;
    public JSBuilder jsBuilder;
    public NativeToEngineQueue nativeQueue;

    // Cache for loaded URLs to prevent duplicate cache clearing
    public HashMap<String, Boolean> loadedUrls = new HashMap<String, Boolean>();

    /**
     * Holds the last value from generateRandomToken; each connect prompt replaces it.
     */
    public int randomToken;

    //js exec prefix
    public final String jsExecPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});

    //connect prefix
    public final String connectPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Starts at 0, so the first clearCache call always passes the 60-second throttle.
     */
    public long lastClearTime = 0L;
    public NetworkMonitor networkMonitor = new NetworkMonitor();

    //get activity
    public Activity getActivity() {
        // Requires init to have set jsBuilder; before that this throws NullPointerException.
        return jsBuilder.getActivity();
    }

    /**
     * Clears the url cache once for each page url that has not been handled yet.
     */
    public void checkCurrentUrl() {
        if (webView == null) {
            return;
        }
        // WebView.getUrl must be called on the UI thread, so the lookup and the clearing are
        // posted there.
        getActivity()
                .runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Checked again because destroy may null webView between posting
                                // this runnable and its running.
                                if (webView == null) {
                                    return;
                                }
                                String url = webView.getUrl();
                                if (TextUtils.isEmpty(url)) {
                                    return;
                                }
                                // If the url contains the decoded separator, only the part before
                                // its first match is kept. split treats the argument as a regular
                                // expression, so variants of one page share a single entry.
                                if (url.contains(
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    url =
                                            url.split(
                                                    StringDecoder.decode(
                                                            new byte[]{}, new byte[]{}))[0];
                                }
                                // Checking and then marking means each trimmed url triggers
                                // clearUrlCache at most once until clearLoadedUrls empties the
                                // map.
                                if (!isUrlLoaded(url)) {
                                    markUrlLoaded(url);
                                    WebCacheUtils.clearUrlCache(
                                            webView,
                                            StringDecoder.decode(
                                                    new byte[]{},
                                                    new byte[]{}));
                                }
                            }
                        });
    }

    /**
     * Emptying the map lets every url be cleared again on its next check.
     */
    public synchronized void clearLoadedUrls() {
        loadedUrls.clear();
    }

    /**
     * clear cache
     */
    @Override
    public void clearCache() {
        if (jsBuilder == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        long now = System.currentTimeMillis();
        long delta = now - lastClearTime;
        // Skips any call within 60000 ms of the previous one: last at 100000 and now at 130000
        // gives delta 30000 and returns, while now at 170000 gives 70000 and proceeds. A negative
        // delta, from the clock moving back, is not throttled.
        if (delta >= 0 && delta < 60000) {
            return;
        }
        // Recorded before the second activity check, so an attempt that stops there still starts a
        // new 60-second window.
        lastClearTime = now;
        if (jsBuilder.getActivity() == null) {
            return;
        }
        jsBuilder
                .getActivity()
                .runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                WebCacheUtils.clearWebCache(getActivity());
                            }
                        });
    }

    /**
     * close page
     */
    @Override
    public void closePage() {
        if (jsBuilder == null) {
            return;
        }
        if (jsBuilder.getActivity() == null) {
            return;
        }
        jsBuilder.getActivity().finish();
    }

    @Override
    public void destroy() {
        // webView is nulled after the base teardown, so any runnable already posted by
        // checkCurrentUrl returns without touching it.
        super.destroy();
        this.webView = null;

        unregisterNetwork();
    }

    public final void unregisterNetwork() {
        if (networkMonitor != null) {
            // Uses jsBuilder without a check, so destroy also requires that init ran first.
            networkMonitor.unregister(jsBuilder.getActivity());
        }
    }

    /**
     * Any exception from the settings calls is swallowed, leaving JavaScript in whatever state it
     * was.
     */
    public final void enableJavaScript() {
        try {
            if (webView == null) {
                return;
            }

            WebSettings webSettings = webView.getSettings();

            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        } catch (Exception ignored) {
        }
    }

    public WebJsEngine() {
    }

    /**
     * init
     */
    @Override
    public void init(ChaosBuilder builder, PluginManager manager) {
        // The builder must be a JSBuilder; any other ChaosBuilder throws ClassCastException here.
        jsBuilder = (JSBuilder) builder;

        this.webView = jsBuilder.getWebView();

        this.enableJavaScript();

        // Both clients are installed before the bridge exists; JsChromeClient only reads the
        // bridge later, once a prompt arrives.
        this.setupChromeClient();
        this.setupWebViewClient();

        // The queue is built and given its JsBridge mode before the manager receives it, so the
        // ChaosBridge created next sees a complete queue.
        this.nativeQueue = new NativeToEngineQueue(this);
        this.nativeQueue.addBridgeMode(new JsBridge());

        manager.setNativeToEngineQueue(this.nativeQueue);
        this.bridge = new ChaosBridge(manager);
        addJsBridge(this.webView, bridge);

        // Without an activity the bridge is still installed, but no network listener is
        // registered.
        if (jsBuilder.getActivity() == null) {
            return;
        }

        // A state of 0 matches PackageManager.PERMISSION_GRANTED.
        int state =
                PermissionChecker.getPermissionState(
                        jsBuilder.getActivity(),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));

        // only listen for network changes when the permission is granted
        if (state == 0) {
            this.registerNetworkListener(jsBuilder.getActivity());
        }
    }

    public final void addJsBridge(WebView webView, ChaosBridge bridge) {
        // On API levels below 17 only a log line is written and no JavaScript interface is added,
        // so the page can reach native code only through prompt().
        if (Build.VERSION.SDK_INT < 17) {
            Log.i(
                    tag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            return;
        }
        JsBridgeInterface jsBridge = new JsBridgeInterface(bridge);
        if (webView != null) {
            webView.addJavascriptInterface(
                    jsBridge,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * generate Random Token
     */
    public int generateRandomToken() {
        // nextInt(Integer.MAX_VALUE) yields 0 to Integer.MAX_VALUE - 1, so the token is never
        // negative.
        SecureRandom secureRandom = new SecureRandom();
        this.randomToken = secureRandom.nextInt(Integer.MAX_VALUE);
        return this.randomToken;
    }

    public final void setupChromeClient() {
        // getChrome may return null; JsChromeClient then falls back to the WebChromeClient
        // defaults.
        JsChromeClient client = new JsChromeClient(this, this.jsBuilder.getChrome());
        if (this.webView != null) {
            this.webView.setWebChromeClient(client);
        }
    }

    public final void registerNetworkListener(Context context) {
        this.networkMonitor.init(
                context,
                new NetworkListener() {
                    @Override
                    public void onNetworkChange(int networkStatus) {
                        // Non-negative and negative statuses are sent as two differently named
                        // notifications; the status is passed as text, so 2 becomes "2".
                        if (networkStatus >= 0) {
                            NotifyMessage message =
                                    new NotifyMessage(
                                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            "" + networkStatus);

                            WebJsEngine.this.nativeQueue.notifyEngine(message);
                        } else {
                            NotifyMessage message =
                                    new NotifyMessage(
                                            StringDecoder.decode(new byte[]{},
                                                    new byte[]{}),
                                            "" + networkStatus);

                            WebJsEngine.this.nativeQueue.notifyEngine(message);
                        }
                    }
                });
    }

    public final void setupWebViewClient() {
        // Mirrors setupChromeClient, wrapping the builder's own web-view client so it keeps
        // receiving callbacks.
        JsWebViewClient client = new JsWebViewClient(this, this.jsBuilder.getClient());
        if (this.webView != null) {
            this.webView.setWebViewClient(client);
        }
    }

    /**
     * check if url is loaded
     */
    public boolean isUrlLoaded(String url) {
        // Only true is ever stored, so a present key means loaded. This read is unsynchronized,
        // unlike markUrlLoaded and clearLoadedUrls.
        if (this.loadedUrls.containsKey(url)) {
            return this.loadedUrls.get(url);
        }
        return false;
    }

    /**
     * mark this url is loaded
     */
    public synchronized void markUrlLoaded(String url) {
        this.loadedUrls.put(url, true);
    }

    /**
     * load url
     */
    public void loadPageUrl(String url) {
        // A NullPointerException raised inside loadUrl is discarded, so the call silently does
        // nothing.
        try {
            if (this.webView != null) {
                this.webView.loadUrl(url);
            }
        } catch (NullPointerException exception) {
        }
    }

    /**
     * Handles a JS prompt call; returns null when the prompt is not a bridge call.
     */
    public String handleJsPrompt(String url, String message, String defaultValue) {
        // The exec prefix is tested first, so if both prefixes could match, a bridge call wins.
        // The length check drops values shorter than four characters.
        if (defaultValue != null
                && defaultValue.length() > 3
                && defaultValue.startsWith(this.jsExecPrefix)) {
            try {
                // The text after the prefix must be a JSON array of service, action and callback
                // id. For example, ["svc","act","cb1"] calls jsExec with "svc", "act", the prompt
                // message as arguments, and "cb1".
                JSONArray jsonArray =
                        new JSONArray(defaultValue.substring(this.jsExecPrefix.length()));
                String service = jsonArray.getString(0);
                String action = jsonArray.getString(1);
                String callbackId = jsonArray.getString(2);
                String result = bridge.jsExec(service, action, message, callbackId);
                // A null result becomes "" so JsChromeClient still confirms the prompt rather than
                // falling through to the delegate.
                return result != null ? result : "";
            } catch (JSONException exception) {
                exception.printStackTrace();
                // Malformed JSON or missing entries also return "", consuming the prompt without a
                // dialog.
                return "";
            }
        } else if (defaultValue != null && defaultValue.startsWith(this.connectPrefix)) {
            // connect runs before the token is made, and the new token is returned as decimal
            // text, e.g. 12345 becomes "12345".
            this.connect();
            int token = this.generateRandomToken();
            return token + "";
        }

        // null tells JsChromeClient to treat this as an ordinary prompt and pass it to the
        // delegate.
        return null;
    }

    /**
     * Static accessors read the fields directly; getWebView returns null after destroy.
     */
    public static WebView getWebView(WebJsEngine webJsEngine) {
        return webJsEngine.webView;
    }

    public static NativeToEngineQueue getNativeQueue(WebJsEngine webJsEngine) {
        return webJsEngine.nativeQueue;
    }
}
