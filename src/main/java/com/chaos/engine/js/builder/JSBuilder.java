/*
 * Collects what one web view's bridge needs through chained setters, each of which stores one
 * value and returns this. createEngine supplies a new WebJsEngine on every call, and the getters
 * expose the stored values.
 */
package com.chaos.engine.js.builder;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chaos.engine.js.WebJsEngine;
import com.chaos.library.ChaosPlugin;
import com.chaos.library.builder.ChaosBuilder;
import com.chaos.library.engine.ChaosEngine;

/**
 * Builds the bridge for one web view: its activity, the page's own web and chrome clients (the engine wraps them)
 * and the plugins; buider() attaches a {@link WebJsEngine}.
 */
public class JSBuilder extends ChaosBuilder {
    /**
     * These fields stay null until their setters run, and nothing here checks them.
     */
    public WebView webView;
    public Activity activity;
    public WebViewClient client;
    public WebChromeClient chrome;

    public JSBuilder setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    public JSBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public JSBuilder setWebViewClient(WebViewClient client) {
        this.client = client;
        return this;
    }

    public JSBuilder setWebViewChrome(WebChromeClient chrome) {
        this.chrome = chrome;
        return this;
    }

    /**
     * Overridden to narrow the return type, so plugin registration can sit in the same chain as
     * the setters.
     */
    @Override
    public JSBuilder registerChaosPlugIn(String serviceName, Class<? extends ChaosPlugin> pluginClass) {
        super.registerChaosPlugIn(serviceName, pluginClass);
        return this;
    }

    @Override
    public ChaosEngine createEngine() {
        // Each call builds a new engine; none is cached.
        return new WebJsEngine();
    }

    public WebView getWebView() {
        return webView;
    }

    public Activity getActivity() {
        return activity;
    }

    public WebViewClient getClient() {
        return client;
    }

    public WebChromeClient getChrome() {
        return chrome;
    }
}
