package trade.chatgpt.matrix.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's web view. Scripts the app runs in the page (JsCallWindowTool) wait until the page has loaded
 * (onPageLoadFinished, from the page's client), then run in order on the main thread.
 */
public class BaseWebView extends WebView {
    /**
     * Touched only on the main thread: runScript hops there first, and onPageLoadFinished comes
     * from the page's client.
     */
    public boolean pageLoaded;
    public final List<String> pendingScripts = new ArrayList<>();

    public BaseWebView(Context context) {
        super(context);
    }

    @Override
    public void loadUrl(String url) {
        // A new load resets the flag, so scripts wait for the new page instead of running on the
        // old one.
        pageLoaded = false;
        super.loadUrl(url);
    }

    public void runScript(String script) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Reposts itself, so the flag and the queue are only used on the main thread.
            new Handler(Looper.getMainLooper()).post(() -> runScript(script));
        } else if (pageLoaded) {
            evaluateJavascript(script, null);
        } else {
            pendingScripts.add(script);
        }
    }

    public void onPageLoadFinished() {
        pageLoaded = true;
        // Queued scripts run in the order they were added.
        for (String script : pendingScripts) {
            evaluateJavascript(script, null);
        }
        pendingScripts.clear();
    }
}
