/*
 * A WebView that follows an Android lifecycle, can check itself for a blank page, and goes back to
 * a shared pool when destroyed. setLifecycleOwner registers it as an observer. After that, resume
 * and stop map to WebView resume and pause, and destroy unregisters the view and recycles it.
 * startBlankMonitor schedules one check five seconds later. The check draws a reduced snapshot and
 * counts white pixels; if the page is mostly white, it posts a call to the registered callback.
 * Back navigation is refused when the previous history entry equals one fixed string.
 * releaseAndDetach clears the clients, content and history and removes the view from its parent.
 */
package com.brilaria.lazyprofit.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ctt.aVtcogoa5.Na2t25st.Npao5o1.ChromeWebViewClient;
import ctt.aVtcogoa5.Na2t25st.Npao5o1.PageWebViewClient;
import ctt.webview.pool.cache.WebViewCache;
import ctt.aVtcogoa5.Na2t25st.Npao5o1.WebViewPool;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import sdk.app.core.host.StringDecoder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LpWebView extends WebView implements LifecycleEventObserver {
    public final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created on first use and then reused, so removeCallbacks in startBlankMonitor and
     * cancelBlankMonitor targets the same instance that was posted.
     */
    public final Lazy blankMonitorRunnableLazy = LazyKt.lazy(new BlankMonitorFactory());
    /**
     * Null until setBlankMonitorCallback is called; notifyBlank reports nothing while it is null.
     */
    public BlankMonitorCallback blankMonitorCallback;

    public final class BlankMonitorFactory extends Lambda<BlankMonitorRunnable> implements Function0<BlankMonitorRunnable> {
        public BlankMonitorFactory() {
            super(0);
        }

        @Override
        public final BlankMonitorRunnable invoke() {
            return new BlankMonitorRunnable();
        }
    }

    public final class BlankMonitorRunnable implements Runnable {

        // Draws a downscaled snapshot and reports a blank page when more than 95% of its pixels are white
        public static final void checkBlank(LpWebView lpWebView) {
            Intrinsics.checkNotNullParameter(lpWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Skips the check until the view has been measured, when there is nothing to sample.
            if (lpWebView.getMeasuredWidth() <= 0 || lpWebView.getMeasuredHeight() <= 0) {
                return;
            }
            // Samples at one sixth of each dimension: a 1080x1920 view gives a 180x320 bitmap of
            // 57,600 pixels, which cuts the pixel loop by a factor of 36.
            Bitmap bitmap = Bitmap.createBitmap(lpWebView.getMeasuredWidth() / 6, lpWebView.getMeasuredHeight() / 6, Bitmap.Config.ARGB_8888);
            lpWebView.draw(new Canvas(bitmap));
            // Kept as a float so the white share below is computed without integer division.
            float totalPixels = bitmap.getWidth() * bitmap.getHeight();
            int whiteCount = 0;
            int otherCount = 0;
            for (int columns = bitmap.getWidth(), i = 0; i < columns; ++i) {
                for (int j = 0, rows = bitmap.getHeight(); j < rows; ++j) {
                    // -1 is opaque white
                    if (bitmap.getPixel(i, j) == -1) {
                        ++whiteCount;
                    } else {
                        ++otherCount;
                    }
                }
            }
            String totalMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + totalPixels;
            LpWebView.access$getTAG(lpWebView);
            String whiteMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + whiteCount;
            LpWebView.access$getTAG(lpWebView);
            String otherMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + otherCount;
            LpWebView.access$getTAG(lpWebView);
            // Freed as soon as counting ends, since only the counts are needed from here on.
            bitmap.recycle();
            // With 57,600 pixels, 55,000 white is about 95.5%, which is above 95, so a blank page
            // is reported; 54,720 white is 95% and is not reported. No white pixels at all also
            // returns without reporting.
            if (whiteCount == 0 || (float) whiteCount / totalPixels * 100.0f <= 95.0f) {
                return;
            }
            // Posted to the view's queue so the callback runs as a separate task on the UI thread.
            lpWebView.post(() -> notifyBlank(lpWebView));
        }

        public static final void notifyBlank(LpWebView lpWebView) {
            Intrinsics.checkNotNullParameter(lpWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
            BlankMonitorCallback callback = LpWebView.getBlankMonitorCallback(lpWebView);
            if (callback != null) {
                callback.onBlankDetected();
            }
        }

        @Override
        public void run() {
            LpWebView lpWebView = LpWebView.this;
            checkBlank(lpWebView);
        }
    }

    public interface BlankMonitorCallback {
        void onBlankDetected();
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(event, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only resume, stop and destroy are handled; the page pauses on ON_STOP rather than
        // ON_PAUSE, so it keeps running while the owner is paused but still visible.
        switch (event) {
            case ON_RESUME: {
                this.onResume();
                return;
            }
            case ON_STOP: {
                this.onPause();
                return;
            }
            case ON_DESTROY: {
                // The observer is removed before recycling, so the pooled view gets no more events
                // from this owner.
                lifecycleOwner.getLifecycle().removeObserver(this);
                this.releaseOnDestroy();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public boolean canGoBack() {
        WebBackForwardList webBackForwardList = copyBackForwardList();
        Intrinsics.checkNotNullExpressionValue(webBackForwardList, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Index one step back; at the first entry it is -1, the URL check is skipped, and the
        // WebView's own answer is used.
        int previousIndex = webBackForwardList.getCurrentIndex() - 1;
        String indexMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + previousIndex;
        if (previousIndex >= 0) {
            WebHistoryItem webHistoryItem = webBackForwardList.getItemAtIndex(previousIndex);
            StringBuilder stringBuilder = new StringBuilder();
            String urlLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
            stringBuilder.append(urlLabel).append(webHistoryItem != null ? webHistoryItem.getUrl() : null).toString();
            // areEqual accepts a null URL, which simply doesn't match; a match hides back
            // navigation even when older entries exist.
            if (Intrinsics.areEqual(webHistoryItem != null ? webHistoryItem.getUrl() : null, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return false;
            }
        }
        String canGoBackMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + super.canGoBack();
        return super.canGoBack();
    }

    public final void cancelBlankMonitor() {
        this.removeCallbacks(this.getBlankMonitorRunnable());
    }

    @Override
    public String getUrl() {
        // Prefers the URL the page was first requested with, which can differ from the current one
        // after redirects, and falls back to the current URL when there is none.
        String originalUrl = super.getOriginalUrl();
        if (originalUrl == null) {
            originalUrl = super.getUrl();
        }
        return originalUrl;
    }

    public final void releaseAndDetach() {
        this.stopLoading();
        this.removeAllViews();
        // Passing null makes setCustomWebViewClient install a plain WebViewClient, while the
        // chrome client is cleared to null.
        this.setCustomWebViewClient(null);
        this.setCustomWebChromeClient(null);
        this.loadUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.clearHistory();
        // Detached last, after the content is reset, and only if the view still has a parent.
        ViewGroup viewGroup = (ViewGroup)this.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    @SuppressLint(value={"SetJavaScriptEnabled"})
    public void onResume() {
        super.onResume();
        // Re-enabled on every resume because releaseOnDestroy turns JavaScript off, so a recycled
        // view works again once it is resumed.
        this.getSettings().setJavaScriptEnabled(true);
    }

    public final void setBlankMonitorCallback(BlankMonitorCallback blankMonitorCallback) {
        Intrinsics.checkNotNullParameter(blankMonitorCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.blankMonitorCallback = blankMonitorCallback;
    }

    public final void setCustomWebChromeClient(ChromeWebViewClient pageWebChromeClient) {
        super.setWebChromeClient(pageWebChromeClient);
    }

    public final void setCustomWebViewClient(PageWebViewClient pageWebViewClient) {
        // A null client is replaced with a default WebViewClient.
        super.setWebViewClient(pageWebViewClient != null ? pageWebViewClient : new WebViewClient());
    }

    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, StringDecoder.decode(new byte[]{}, new byte[]{}));
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    public final void releaseOnDestroy() {
        this.getSettings().setJavaScriptEnabled(false);
        // Hands the view to the shared pool instead of destroying it here.
        WebViewPool.Companion.getInstance().recycle(this);
    }

    public final void startBlankMonitor() {
        // Removing first keeps at most one check pending, so repeated calls restart the
        // five-second delay instead of stacking checks.
        this.removeCallbacks(this.getBlankMonitorRunnable());
        this.postDelayed(this.getBlankMonitorRunnable(), 5000L);
    }

    public static final String access$getTAG(LpWebView lpWebView) {
        return lpWebView.TAG;
    }

    /**
     * The first call builds the runnable through BlankMonitorFactory; later calls return that same
     * object.
     */
    private final BlankMonitorRunnable getBlankMonitorRunnable() {
        return (BlankMonitorRunnable)this.blankMonitorRunnableLazy.getValue();
    }

    public static final BlankMonitorCallback getBlankMonitorCallback(LpWebView lpWebView) {
        return lpWebView.blankMonitorCallback;
    }

    public LpWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        // Every instance gets its settings from WebViewCache at construction.
        WebViewCache.INSTANCE.configureWebView(context, this);
    }

    // Bits of the mask select which arguments fall back to their defaults
    public LpWebView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask 6 passes null attributes and defStyleAttr 0; mask 2 passes null attributes and
        // keeps the given style.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
