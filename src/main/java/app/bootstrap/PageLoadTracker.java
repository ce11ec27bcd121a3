/*
 * Times page loads in a web view and reports each stage to Tracker. onPageStarted resets startTime
 * and reports the URL; onProgressChanged reports every progress value and, at 100, the time since
 * startTime; onPageFinished reports the URL and the elapsed time. startTime is first set at
 * construction, so a finish without a preceding start measures from when the tracker was made.
 */
package app.bootstrap;

import android.webkit.WebView;

import app.bootstrap.core.events.Tracker;
import app.sdk.core.webview.WebEventListener;

import sdk.app.core.host.StringDecoder;

public final class PageLoadTracker implements WebEventListener {
    /**
     * Public and mutable; onPageStarted writes it, and both the finish and progress handlers
     * subtract it from the current time.
     */
    public long startTime = System.currentTimeMillis();

    @Override
    public void onPageFinished(String url) {
        long loadTime = System.currentTimeMillis() - startTime;

        Tracker.onEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Tracker.onEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + loadTime, StringDecoder.decode(new byte[]{}, new byte[]{}));
    } // End of onPageFinished

    @Override
    public boolean isAllowedUrl(String url) {
        return false;
    }

    @Override
    public void onPageStarted(String url, WebView view) {
        startTime = System.currentTimeMillis();
        Tracker.onEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + url, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Tracker.onEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + newProgress, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Progress 100 and onPageFinished can each report a load time for the same page, both
        // measured from this same startTime.
        if (newProgress == 100) {
            long loadTime = System.currentTimeMillis() - startTime;
            Tracker.onEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + loadTime, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + description;
    }
} // End of PageLoadTracker
