/*
 * Hands out BrowserView instances from a shared pool under one lock. obtainWebView first looks for
 * a view whose URL equals the request, then for one whose URL matches by prefix through
 * WebViewConfigurer.urlsMatch, which it reloads at the requested URL. Failing both, it builds a
 * new view around a MutableContextWrapper and opens the URL. The single pool comes from
 * Companion.getInstance and is created on first use.
 */
package app.sdk.core.webview;

import android.content.Context;
import android.content.MutableContextWrapper;

import java.util.ArrayList;
import java.util.List;

import sdk.app.core.host.StringDecoder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewPool {
    public static final Companion Companion = new Companion();
    public final List<BrowserView> webViews = new ArrayList<>();
    /**
     * Empty array used only as the monitor for obtainWebView.
     */
    public final byte[] lock = new byte[0];

    public final BrowserView obtainWebView(Context context, String url) {
        synchronized (lock) {
            BrowserView exactMatch = null;
            for (int i = 0, size = webViews.size(); i < size; i++) {
                BrowserView webView = webViews.get(i);
                if (Intrinsics.areEqual(webView.getUrl(), url)) {
                    exactMatch = webView;
                    break;
                }
            }

            // 如果找不到完全匹配的，尝试用urlsMatch匹配
            BrowserView result = exactMatch;
            if (result == null) {
                int size = webViews.size();
                for (int i = 0; i < size; i++) {
                    BrowserView webView = webViews.get(i);
                    String loadedUrl = webView.getUrl();
                    if (WebViewConfigurer.instance.urlsMatch(loadedUrl, url)) {
                        // A prefix match may differ after the separator, so the view is pointed at
                        // the exact requested URL.
                        webView.openUrl(url);
                        result = webView;
                        break;
                    }
                }
            }

            if (result == null) {
                // Wrapping the context lets the view be moved to a later caller's context through
                // setBaseContext.
                result = new BrowserView(new MutableContextWrapper(context));
                result.openUrl(url);
            } else {
                result.setBaseContext(context);
            }

            return result;
        }
    }

    // Object that will be initialized only when it is called
    public static final Lazy<WebViewPool> lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new Function0<WebViewPool>() {
                @Override
                public WebViewPool invoke() {
                    return new WebViewPool();
                }
            });

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static final class Companion {
        public final WebViewPool getInstance() {
            return lazyInstance.getValue();
        }
    }
}
