package app.sdk.core.webview;

import android.webkit.WebView;

import ctt.aVtcogoa5.Na2t25st.Npao5o1.WebViewListener;

/**
 * A screen's page events: the one listener type of the page clients. A listener gives the forms it needs; the
 * page clients' other forms (WebViewListener's) come to these.
 */
public interface WebEventListener extends WebViewListener {
    default void onPageStarted(String url) {
    }

    void onPageFinished(String url);

    default boolean shouldOverrideUrlLoading(String url) {
        return false;
    }

    void onReceivedError(int errorCode, String description, String failingUrl);

    @Override
    default void onPageStarted(String url, WebView view) {
        onPageStarted(url);
    }

    // True keeps the page from loading the address.
    @Override
    default boolean isAllowedUrl(String url) {
        return shouldOverrideUrlLoading(url);
    }

    @Override
    default void onProgressChanged(WebView view, int newProgress) {
    }
}
