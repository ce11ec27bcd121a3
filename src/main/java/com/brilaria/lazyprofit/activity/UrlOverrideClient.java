/*
 * Forwards navigation from whatever web view it is attached to into one fixed QMUIWebView;
 * returning true stops the attached view from loading the URL itself, so it never shows content.
 */
package com.brilaria.lazyprofit.activity;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public final class UrlOverrideClient extends WebViewClient {
    public final QMUIWebView webView;

    public UrlOverrideClient(QMUIWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Every navigation is loaded in the main web view instead.
        webView.loadUrl(request.getUrl().toString());
        return true;
    }
}
