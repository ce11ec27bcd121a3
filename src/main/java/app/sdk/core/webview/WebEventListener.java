package app.sdk.core.webview;

public interface WebEventListener {
    void onPageStarted(String url) ;

    void onPageFinished(String url);

    boolean shouldOverrideUrlLoading(String url) ;

    void onReceivedError(int errorCode, String description, String failingUrl);
}
