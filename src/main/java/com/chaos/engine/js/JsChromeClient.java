/*
 * Wraps an optional WebChromeClient so that each chrome callback of the WebView reaches it. The
 * one exception is the JavaScript prompt, which the engine inspects first. Every override follows
 * the same pattern: if the delegate is null, the base WebChromeClient default runs; otherwise the
 * call and its return value pass straight through. onJsPrompt first offers the prompt to
 * WebJsEngine.handleJsPrompt. A non-null answer completes the prompt there and then, and the
 * delegate never sees it.
 */
package com.chaos.engine.js;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * Installed on the WebView by WebJsEngine.setupChromeClient, with the builder's own chrome client
 * as the delegate.
 */
public class JsChromeClient extends WebChromeClient {

    /**
     * Public and read on every callback, so reassigning it after construction takes effect on the
     * next event; null means the WebChromeClient defaults are used.
     */
    public WebChromeClient delegate = null;
    /**
     * Only onJsPrompt uses the engine, so it must be non-null before the page issues a prompt, or
     * that call throws NullPointerException.
     */
    public WebJsEngine engine;

    /**
     * Either argument may be null at construction; a null delegate is handled per call, but the
     * engine is dereferenced without a check.
     */
    public JsChromeClient(WebJsEngine engine, WebChromeClient delegate) {
        this.delegate = delegate;
        this.engine = engine;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // The delegate is checked on every call rather than once, so the same override handles
        // both the wrapped and unwrapped cases.
        if (this.delegate == null) {
            return super.getDefaultVideoPoster();
        }
        return this.delegate.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (this.delegate == null) {
            return super.getVideoLoadingProgressView();
        }
        return this.delegate.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        if (this.delegate == null) {
            super.getVisitedHistory(callback);
            return;
        }
        this.delegate.getVisitedHistory(callback);
    }

    @Override
    public void onCloseWindow(WebView window) {
        if (this.delegate == null) {
            super.onCloseWindow(window);
            return;
        }
        this.delegate.onCloseWindow(window);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        if (this.delegate == null) {
            super.onConsoleMessage(message, lineNumber, sourceID);
            return;
        }
        this.delegate.onConsoleMessage(message, lineNumber, sourceID);
    }

    /**
     * The boolean result decides whether the WebView treats the new-window request as handled, so
     * it is returned unchanged from whichever client ran.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
        if (this.delegate == null) {
            return super.onCreateWindow(view, dialog, userGesture, resultMsg);
        }
        return this.delegate.onCreateWindow(view, dialog, userGesture, resultMsg);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        if (this.delegate == null) {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
            return;
        }
        this.delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if (this.delegate == null) {
            super.onGeolocationPermissionsHidePrompt();
            return;
        }
        this.delegate.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (this.delegate == null) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            return;
        }
        this.delegate.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        if (this.delegate == null) {
            super.onHideCustomView();
            return;
        }
        this.delegate.onHideCustomView();
    }

    /**
     * Returning true from the JS dialog callbacks means the handler owns the JsResult and must
     * confirm or cancel it; the wrapper passes that responsibility on unchanged.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (this.delegate == null) {
            return super.onJsAlert(view, url, message, result);
        }
        return this.delegate.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        if (this.delegate == null) {
            return super.onJsBeforeUnload(view, url, message, result);
        }
        return this.delegate.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (this.delegate == null) {
            return super.onJsConfirm(view, url, message, result);
        }
        return this.delegate.onJsConfirm(view, url, message, result);
    }

    /**
     * The page's prompt() doubles as a channel to native code: bridge calls are answered here, and
     * ordinary prompts still reach the delegate.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // handleJsPrompt returns null when defaultValue carries neither of its recognised
        // prefixes. A bridge call yields a string, possibly empty.
        String res = this.engine.handleJsPrompt(url, message, defaultValue);
        if (res != null) {
            // Confirming with the engine's string makes it the value that prompt() returns in the
            // page. An empty string is still a confirmed answer, so a failed bridge call never
            // shows a dialog.
            result.confirm(res);
            // Returning true tells the WebView the prompt is handled, so no native dialog is shown
            // and the delegate is skipped.
            return true;
        }
        // Only prompts the engine declined reach this point, so the delegate never sees bridge
        // traffic.
        if (this.delegate == null) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        return this.delegate.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsTimeout() {
        if (this.delegate == null) {
            return super.onJsTimeout();
        }
        return this.delegate.onJsTimeout();
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (this.delegate == null) {
            super.onPermissionRequest(request);
            return;
        }
        this.delegate.onPermissionRequest(request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        if (this.delegate == null) {
            super.onPermissionRequestCanceled(request);
            return;
        }
        this.delegate.onPermissionRequestCanceled(request);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (this.delegate == null) {
            super.onProgressChanged(view, newProgress);
            return;
        }
        this.delegate.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        if (this.delegate == null) {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
            return;
        }
        this.delegate.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (this.delegate == null) {
            super.onReceivedIcon(view, icon);
            return;
        }
        this.delegate.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (this.delegate == null) {
            super.onReceivedTitle(view, title);
            return;
        }
        this.delegate.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if (this.delegate == null) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
            return;
        }
        this.delegate.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onRequestFocus(WebView view) {
        if (this.delegate == null) {
            super.onRequestFocus(view);
            return;
        }
        this.delegate.onRequestFocus(view);
    }

    /**
     * Two onShowCustomView overloads exist; each is forwarded separately so a delegate overriding
     * only one keeps its behaviour for the other.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (this.delegate == null) {
            super.onShowCustomView(view, callback);
            return;
        }
        this.delegate.onShowCustomView(view, callback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (this.delegate == null) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        return this.delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /**
     * Also an overload: the message-object form returns a boolean that the WebView uses to decide
     * whether the message was consumed, and the legacy form above returns nothing.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (this.delegate == null) {
            return super.onConsoleMessage(consoleMessage);
        }
        return this.delegate.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        if (this.delegate == null) {
            super.onShowCustomView(view, requestedOrientation, callback);
            return;
        }
        this.delegate.onShowCustomView(view, requestedOrientation, callback);
    }
}
