package ctt.aVtcogoa5.Na2t25st.Npao5o1;

import android.webkit.WebView;

/**
 * What PageWebViewClient and ChromeWebViewClient tell about a page (app.equity's WebViewCallback, joined here);
 * app.sdk.core.webview.WebEventListener is this type with the screens' forms. isAllowedUrl true keeps the page
 * from loading the address.
 */
public interface WebViewListener {
    
    /**
     * Returning true blocks the load; returning false lets the page go to the address.
     */
    boolean isAllowedUrl(String url);
    
    void onPageFinished(String url);
    
    void onPageStarted(String url, WebView webView);
    
    /**
     * progress is reported as the page loads, from 0 to 100.
     */
    void onProgressChanged(WebView webView, int progress);

    void onReceivedError(int errorCode, String description, String failingUrl);
}
