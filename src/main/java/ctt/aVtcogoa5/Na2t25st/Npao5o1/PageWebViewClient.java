/*
 * Drives page loading for a WebView. On LpWebView instances, a blank-page monitor is started and
 * stopped around each load. Every kind of load error is reported as a SessionEvent and passed to
 * an optional WebViewListener. Cacheable requests can be served from WebViewCache. The listener's
 * isAllowedUrl decides each navigation: a true answer drops the navigation without loading it, and
 * any other answer reloads the URL in this same WebView. Certificate errors are reported and then
 * cancelled.
 */
package ctt.aVtcogoa5.Na2t25st.Npao5o1;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilaria.lazyprofit.web.LpWebView;

import app.bootstrap.core.events.SessionEvent;
import ctt.webview.pool.cache.WebViewCache;

import java.util.regex.Pattern;

import kotlin.jvm.internal.DefaultConstructorMarker;

import sdk.app.core.host.StringDecoder;

public final class PageWebViewClient extends WebViewClient {
    /**
     * May be null, and each callback checks it before use.
     */
    public final WebViewListener listener;
    public final String logTag;

    public PageWebViewClient(WebViewListener webViewListener) {
        this.listener = webViewListener;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Default-argument constructor: bit 0 of the mask leaves the listener null.
    public PageWebViewClient(WebViewListener webViewListener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : webViewListener);
    }

    /**
     * The pattern is compiled on each call, and find() accepts a match anywhere in the URL, not
     * only a full match. A URL that matches skips the cache lookup in shouldInterceptRequest.
     */
    public final boolean isIgnoredUrl(String url) {
        return Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(url).find();
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // An exception from the monitor or the listener is printed here rather than thrown back
        // into the WebView callback.
        try {
            // Only LpWebView instances carry a blank monitor, and this cancels the one started in
            // onPageStarted for the same load. Other WebView types go straight to the listener.
            if (view instanceof LpWebView) {
                ((LpWebView) view).cancelBlankMonitor();
            }
            WebViewListener webViewListener = this.listener;
            if (webViewListener != null) {
                webViewListener.onPageFinished(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + e;
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        try {
            // Started here and cancelled in onPageFinished, so the pairing relies on WebView
            // calling both callbacks for a load.
            if (view instanceof LpWebView) {
                ((LpWebView) view).startBlankMonitor();
            }
            WebViewListener webViewListener = this.listener;
            if (webViewListener != null) {
                // Unlike onPageFinished, this also hands the listener the view.
                webViewListener.onPageStarted(url, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + e;
        }
    }

    /**
     * Older callback form, with an int code and a description. It reports the same fields as the
     * WebResourceError overload below, in the same way.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + description;
        SessionEvent sessionEvent = new SessionEvent();
        sessionEvent.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sessionEvent.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The hint holds the error code followed by the description, each after a fixed prefix.
        StringBuilder hint = new StringBuilder();
        hint.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        hint.append(errorCode);
        hint.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        hint.append(description);
        sessionEvent.setHint(hint.toString());
        sessionEvent.toWrapper().send();
        WebViewListener webViewListener = this.listener;
        if (webViewListener != null) {
            // The listener gets the raw error code, the description with a prefix in front, and
            // the failing URL unchanged.
            webViewListener.onReceivedError(errorCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + description, failingUrl);
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        SessionEvent sessionEvent = new SessionEvent();
        sessionEvent.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sessionEvent.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringBuilder hint = new StringBuilder();
        hint.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        hint.append(error.getErrorCode());
        hint.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        hint.append(error.getDescription());
        sessionEvent.setHint(hint.toString());
        sessionEvent.toWrapper().send();
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getDescription();
        WebViewListener webViewListener = this.listener;
        if (webViewListener != null) {
            // String.valueOf turns a null request into the text "null" rather than passing null
            // on.
            webViewListener.onReceivedError(error.getErrorCode(), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getDescription(), String.valueOf(request != null ? request.getUrl() : null));
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        SessionEvent sessionEvent = new SessionEvent();
        sessionEvent.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sessionEvent.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The hint here is only the reason phrase, with no status code.
        sessionEvent.setHint(errorResponse.getReasonPhrase());
        sessionEvent.toWrapper().send();
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorResponse.getStatusCode()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorResponse.getReasonPhrase();
        WebViewListener webViewListener = this.listener;
        if (webViewListener != null) {
            webViewListener.onReceivedError(errorResponse.getStatusCode(), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorResponse.getReasonPhrase(), String.valueOf(request != null ? request.getUrl() : null));
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
        SessionEvent sessionEvent = new SessionEvent();
        sessionEvent.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sessionEvent.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // String.valueOf records the SslError in its text form, or "null" when it is absent.
        sessionEvent.setHint(String.valueOf(error));
        sessionEvent.toWrapper().send();
        // Certificate errors abort the load.
        if (handler != null) {
            handler.cancel();
        }
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String uri = request.getUrl().toString();
        if (isIgnoredUrl(uri)) {
            return super.shouldInterceptRequest(view, request);
        }
        WebResourceResponse response = null;
        // Only requests the cache calls cacheable reach interceptRequest, which gets the view's
        // Context and can return null.
        if (WebViewCache.INSTANCE.isCacheableRequest(request)) {
            WebViewCache cacheInterceptor = WebViewCache.INSTANCE;
            Context context = view.getContext();
            response = cacheInterceptor.interceptRequest(context, request);
        }
        // Fall back to the default handling when nothing was served locally.
        return response == null ? super.shouldInterceptRequest(view, request) : response;
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getUrl();
        WebViewListener webViewListener = this.listener;
        // With no listener the answer is false, so the URL is loaded here.
        boolean isAllowedUrl = webViewListener != null ? webViewListener.isAllowedUrl(request.getUrl().toString()) : false;
        // Returning true without loadUrl means this navigation is dropped and not loaded anywhere
        // in this WebView.
        if (isAllowedUrl) {
            return true;
        }
        // Otherwise keep the navigation inside this WebView.
        view.loadUrl(request.getUrl().toString());
        // Returning true after loadUrl stops WebView's own handling, so the URL loads once,
        // through loadUrl.
        return true;
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A URL with no scheme, such as "page.html", returns false, so WebView loads it itself
        // without asking the listener.
        if (Uri.parse(url).getScheme() == null) {
            return false;
        }
        WebViewListener webViewListener = this.listener;
        boolean allowed = false;
        if (webViewListener != null && webViewListener.isAllowedUrl(url)) {
            allowed = true;
        }
        if (allowed) {
            return true;
        }
        // Same as the request overload: the URL is reloaded in this view, and true stops the
        // default navigation.
        view.loadUrl(url);
        return true;
    }
}
