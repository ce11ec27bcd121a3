/*
 * Turns page lifecycle callbacks for one WebPageFragment into loading-view changes, logs and track
 * events; the fragment's two web view clients share this instance. onPageStarted records the start
 * time and shows the loading view. onPageFinished and the first progress report of 100 hide it
 * and, unless an error was reported, set the fragment's static pageLoadFinished flag. An error
 * that arrives before the page finishes shows the placeholder, wires its clicks and sends two
 * events.
 */
package app.bootstrap.core.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.sdk.core.analytics.TrackEvent;
import app.bootstrap.core.events.Tracker;
import app.sdk.core.databinding.WebPageBinding;
import ctt.aVtcogoa5.Na2t25st.Npao5o1.WebViewListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sdk.app.core.host.StringDecoder;

public final class PageWebClient implements WebViewListener {
    /**
     * Set once an error has been handled. While it stays set, the finish and progress callbacks no
     * longer mark the load finished or report its duration, and nothing in this class clears it.
     */
    public boolean reported;
    /**
     * True between onPageFinished and the next start or reload; errors are only handled while it
     * is false.
     */
    public boolean pageFinished;
    /**
     * Wall-clock start of the current load, the base for both durations computed below.
     */
    public long pageStartTime;
    public final WebPageFragment fragment;

    @Override
    public void onPageStarted(String url, WebView view) {
        this.pageFinished = false;
        this.pageStartTime = System.currentTimeMillis();
        WebPageFragment.showLoadingOf(this.fragment);
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
    }

    @Override
    public void onPageFinished(String url) {
        Tracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + "\n " + WebPageFragment.getPageUrl(this.fragment), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.pageFinished = true;
        WebPageFragment.hideLoadingOf(this.fragment);
        // For a start at 1000 ms and a finish at 3500 ms, 2500 is logged.
        long duration = System.currentTimeMillis() - this.pageStartTime;
        Tracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + duration, StringDecoder.decode(new byte[]{}, new byte[]{}));
        WebPageFragment.ClickGuard guard = WebPageFragment.clickGuard;
        // Cleared on any finish, so later duration events carry "false" as their category.
        WebPageFragment.setFirstLoad(false);
        if (!this.reported) {
            WebPageFragment.ClickGuard guard1 = WebPageFragment.clickGuard;
            WebPageFragment.setPageLoadFinished(true);
        }

    }

    @Override
    public boolean isAllowedUrl(String url) {
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Tracker.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + newProgress, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // progressDone is static and is cleared in WebPageFragment's onPause and onDestroyView, so
        // the duration is reported once per such cycle: progress 80 does nothing, the first 100
        // reports, and a later 100 is skipped.
        if (newProgress >= 100 && !WebPageFragment.isProgressDone()) {
            long duration = System.currentTimeMillis() - this.pageStartTime;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + duration + StringDecoder.decode(new byte[]{}, new byte[]{});
            WebPageFragment.ClickGuard releaser = WebPageFragment.clickGuard;
            WebPageFragment.setProgressDone(true);
            if (!this.reported) {
                WebPageFragment.reportLoadDurationFor(this.fragment, duration);
                releaser = WebPageFragment.clickGuard;
                WebPageFragment.setPageLoadFinished(true);
            }
        }

    }

    @Override
    public void onReceivedError(int status, String msg, String errorUrl) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorUrl;
        // Handles only errors that arrive before the page finishes and have a status other than
        // -1: a 404 during loading is handled, a -1 is ignored.
        if (!this.pageFinished && status != -1) {
            WebPageFragment.ClickGuard guard = WebPageFragment.clickGuard;
            // Marked unfinished so the goods-API state callback in WebPageFragment and the state
            // event below read false.
            WebPageFragment.setPageLoadFinished(false);
            this.reported = true;
            WebPageFragment.hideLoadingOf(this.fragment);
            View placeholder = WebPageFragment.getPlaceholderView(this.fragment);
            if (placeholder != null) {
                // 0 is View.VISIBLE, so the placeholder covers the failed page.
                placeholder.setVisibility(0);
            }

            // The retry view completes through the callback, the error view reloads the page, and
            // the binding's close image completes and hides the default placeholder layout.
            View retryView = WebPageFragment.getRetryView(this.fragment);
            if (retryView != null) {
                WebPageFragment target = this.fragment;
                retryView.setOnClickListener(v -> onRetryViewClick(target, v));
            }

            View errorView = WebPageFragment.getErrorView(this.fragment);
            if (errorView != null) {
                WebPageFragment target = this.fragment;
                errorView.setOnClickListener(v -> onReloadClick(this, target, v));
            }

            WebPageFragment target = this.fragment;
            WebPageBinding binding = target.binding;
            if (binding != null) {
                ImageView image = binding.image;
                if (image != null) {
                    image.setOnClickListener(v -> onCloseClick(target, v));
                }
            }

            TrackEvent errorEvent = new TrackEvent();
            errorEvent.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorEvent.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            errorEvent.setUrl(errorUrl);
            errorEvent.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}) + status + "" + msg);
            errorEvent.toWrapper().send();
            // The state event carries the channel and the pageLoadFinished flag, which is false at
            // this point.
            TrackEvent stateEvent = new TrackEvent();
            stateEvent.setGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stateEvent.setName(WebPageFragment.getChannel(this.fragment));
            stateEvent.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stateEvent.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}) + WebPageFragment.getPageLoadFinished());
            stateEvent.toWrapper().send();
        }

    }

    public static final void onRetryViewClick(WebPageFragment fragment, View view) {
        Function0<Unit> completeCallback = fragment.getCompleteCallback();
        if (completeCallback != null) {
            completeCallback.invoke();
        }

    }

    /**
     * Clears pageFinished so an error during the retried load is handled again, reloads the
     * fragment's page URL, shows loading and hides the placeholder (8 is View.GONE); reported is
     * left set.
     */
    public static final void onReloadClick(PageWebClient client, WebPageFragment fragment, View view) {
        client.pageFinished = false;
        WebView webView = WebPageFragment.getWebView(fragment);
        webView.loadUrl(WebPageFragment.getPageUrl(fragment));
        WebPageFragment.showLoadingOf(fragment);
        View placeholder = WebPageFragment.getPlaceholderView(fragment);
        if (placeholder != null) {
            placeholder.setVisibility(8);
        }

    }

    /**
     * placeholderLayout is the active placeholder only when no layout config was found; an
     * inflated placeholder is left as it is.
     */
    public static final void onCloseClick(WebPageFragment fragment, View view) {
        Function0<Unit> completeCallback = fragment.getCompleteCallback();
        if (completeCallback != null) {
            completeCallback.invoke();
        }

        WebPageBinding binding = fragment.binding;
        FrameLayout layout = binding != null ? binding.placeholderLayout : null;
        if (layout != null) {
            layout.setVisibility(8);
        }

    }

    public PageWebClient(WebPageFragment fragment) {
        this.fragment = fragment;
    }
}
