package app.equity.core.web;

import android.webkit.WebView;

public interface WebViewCallback {
    
    boolean isAllowedUrl(String url);
    
    void onPageFinished(String url, WebView webView);
    
    void onPageStarted(String url);
    
    void onProgressChanged(WebView webView, int progress);

    void onReceivedError(int errorCode, String description, String failingUrl);
}
