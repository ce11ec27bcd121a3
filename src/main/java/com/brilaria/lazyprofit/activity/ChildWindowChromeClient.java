/*
 * Keeps pages on a single screen: when a page asks for a new window, WebView is handed a hidden
 * child view whose UrlOverrideClient loads each of that window's URLs in the main QMUIWebView
 * instead.
 */
package com.brilaria.lazyprofit.activity;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public final class ChildWindowChromeClient extends WebChromeClient {
    public final QMUIWebView webView;

    public ChildWindowChromeClient(QMUIWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The new window only redirects its URL into the main web view.
        WebView newWebView = new WebView(view.getContext());
        newWebView.setWebViewClient(new UrlOverrideClient(webView));
        Object obj = resultMsg.obj;
        WebView.WebViewTransport transport = (WebView.WebViewTransport) obj;
        // The transport must hold the child view before the message is sent, because sending it
        // tells WebView the new window is ready; returning true confirms that a window was
        // created.
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();
        return true;
    }
}
