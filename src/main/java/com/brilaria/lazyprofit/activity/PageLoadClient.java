/*
 * Drives a loading indicator from page events: each page start shows the binding's empty view with
 * the activity's loading message, and each finish schedules it to hide 600 ms later on that view's
 * message queue.
 */
package com.brilaria.lazyprofit.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

import app.bootstrap.ResourceIdsB;
import ctt.aVtcogoa5.Na2t25st.i1pg5te5c.WebViewBinding;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

public final class PageLoadClient extends QMUIWebViewClient {
    public final WebViewBinding binding;
    public final WebActivity context;

    /**
     * Static so the delayed lambda can run it with nothing but the captured binding.
     */
    public static final void hideProgress(WebViewBinding binding) {
        binding.emptyView.hide();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        binding.emptyView.show(true, context.getString(ResourceIdsB.loadingMessage), null, null, null);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebViewBinding binding = this.binding;
        // Copying the field to a local means the lambda captures only the binding; the 600 ms
        // delay keeps the indicator on screen briefly after the page reports it has finished.
        Runnable r = () -> hideProgress(binding);
        binding.emptyView.postDelayed(r, 600L);
    }

    public PageLoadClient(WebViewBinding binding, WebActivity context) {
        super(true, true);
        this.binding = binding;
        this.context = context;
    }
}
