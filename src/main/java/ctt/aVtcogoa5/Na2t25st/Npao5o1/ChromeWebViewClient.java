/*
 * Connects WebView browser-chrome callbacks to an optional WebViewListener and to the app's
 * tracking. Page-load progress goes to the listener. Every console message is logged, and a
 * message that contains a set substring is also sent as a SessionEvent. JavaScript alert and
 * confirm dialogs are answered at once, with no UI. The remaining overrides defer to the platform.
 */
package ctt.aVtcogoa5.Na2t25st.Npao5o1;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.bootstrap.core.events.SessionEvent;
import app.bootstrap.core.events.Tracker;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import sdk.app.core.host.StringDecoder;

public final class ChromeWebViewClient extends WebChromeClient {
    /**
     * Null when the object is built with bit 0 of the mask set, so every use checks it first.
     */
    public final WebViewListener listener;

    public ChromeWebViewClient(WebViewListener webViewListener) {
        this.listener = webViewListener;
    }

    // Default-argument constructor: bit 0 of the mask leaves the listener null.
    public ChromeWebViewClient(WebViewListener webViewListener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : webViewListener);
    }

    @Override // android.webkit.WebChromeClient
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String message = consoleMessage.message();
        // Runs before any filtering, so every console message is logged, and a null message is
        // logged as the text "null".
        Tracker.log$default(StringDecoder.decode(new byte[]{}, new byte[]{}) + message, null, 2, null);
        // The null guard keeps StringsKt.contains from getting a null receiver, and the true flag
        // makes the substring test ignore case.
        if (message != null && StringsKt.contains(message, StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
            SessionEvent sessionEvent = new SessionEvent();
            sessionEvent.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sessionEvent.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The whole raw console text goes out as the event's extra, not only the matched
            // substring.
            sessionEvent.setExtra(message);
            sessionEvent.toWrapper().send();
        }
        return super.onConsoleMessage(consoleMessage);
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Confirming at once makes a script's alert() return straight away, and returning true
        // tells WebView the dialog was handled, so none is ever shown.
        result.confirm();
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // confirm() makes the script's confirm() call return true, as if the user had pressed OK,
        // with no dialog shown.
        result.confirm();
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress reaches the listener before the platform handler, with the value WebView passes
        // in, which runs from 0 to 100.
        WebViewListener webViewListener = this.listener;
        if (webViewListener != null) {
            webViewListener.onProgressChanged(view, newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override // android.webkit.WebChromeClient
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override // android.webkit.WebChromeClient
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }
}
