/*
 * Opens URLs in web views taken from a shared pool and, on start, fetches data in the background
 * into a cache. loadPage reports an event, then applySettingsAndOpen stores the override path and
 * resource id on the shared WebCacheController before openUrls walks the list, so the settings are
 * in place before any URL loads. Each openUrl gives its view fresh tracker-backed clients, loads
 * the URL and then re-initialises the pool. loadPage$default fills omitted arguments according to
 * a bit mask.
 */
package app.bootstrap;

import android.app.Activity;
import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.brilaria.lazyprofit.web.LpWebView;

import app.barrage.core.cache.BarrageCache;
import app.core.bootstrap.config.BootstrapConfig;
import app.bootstrap.core.report.Reporter;
import ctt.settings.UrlConfig;
import app.bootstrap.core.events.Tracker;
import app.bootstrap.core.cache.WebCacheController;
import ctt.aVtcogoa5.Na2t25st.Npao5o1.ChromeWebViewClient;
import ctt.aVtcogoa5.Na2t25st.Npao5o1.PageWebViewClient;
import ctt.aVtcogoa5.Na2t25st.Npao5o1.WebViewPool;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import sdk.app.core.host.StringDecoder;

import bolts.Task;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads URLs into pooled WebViews and tracks their loading.
 */
public final class PageLoader {
    public static final String SCREEN_NAME =
    StringDecoder.decode(new byte[]{}, new byte[]{});

    public BootstrapConfig config;
    public ConcurrentHashMap<String, Function4<Activity, JSONObject, IAPCommonApi.IAPCallback, Function0<Unit>, Unit>>
        pendingRequests;

    public final void openUrl(Context context, String url) {
    // The acquired view is not returned or stored, so the caller keeps no handle on it.
    LpWebView webView = WebViewPool.Companion.getInstance().acquire(context);
    // Two separate trackers are created for the two clients, so timing state in one is not seen by
    // the other.
    webView.setCustomWebViewClient(new PageWebViewClient(PageLoader.this.createTracker()));
    webView.setCustomWebChromeClient(new ChromeWebViewClient(PageLoader.this.createTracker()));
    webView.loadUrl(url);
    // Runs once per URL, so opening three URLs re-initialises the pool three times.
    WebViewPool.initDefault(WebViewPool.Companion.getInstance(), context, 0, 2, null);
    } // End of openUrl

    public final BootstrapConfig getConfig() {
        return config;
    }

    // Hands the override path and raw resource id to the page settings, then opens every URL
    public final void applySettingsAndOpen(Context context, List<String> urls, String overridePath, int rawResId) {
        WebCacheController.instance.setOverridePath(overridePath);
        WebCacheController.instance.setRawResId(rawResId);
        openUrls(context, urls);
    } // End of applySettingsAndOpen

    public final void start() {
        Tracker.onEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), SCREEN_NAME);
        // fetchAndStoreData runs off the calling thread; start returns before the fetch finishes
        // and nothing waits on the Task.
        Task.callInBackground(PageLoader::fetchAndStoreData);
    } // End of start

    public final void open() {
        start();
    }

    public final PageLoadTracker createTracker() {
        return new PageLoadTracker();
    } // End of createTracker

    public final void openUrls(Context context, List<String> urls) {
        // The try wraps the whole loop, so an exception on one URL stops the rest: with urls a, b,
        // c and a failure on b, c is never opened.
        try {
            for (String url : urls) {
                openUrl(context, url);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static final Unit fetchAndStoreData() {
        try {
            Reporter reporter = new Reporter(null, UrlConfig.instance.getLogUrl(), null, null, null, 29, null);
            JSONArray result = reporter.fetchAll();
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;

            // A null result returns null instead of Unit.INSTANCE and leaves the cache untouched;
            // a non-null array goes to BarrageCache.saveComments.
            if (result != null) {
                BarrageCache.instance.saveComments(result);
                return Unit.INSTANCE;
            } else {
                return null;
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, returning Unit.INSTANCE so the background task
            // completes normally.
            e.printStackTrace();
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            return Unit.INSTANCE;
        }
    }

    /**
     * @param context il contesto dell'applicazione
     * @param url l'URL da aprire
     * @param overridePath il percorso passato alle impostazioni della pagina
     * @param rawResId l'id passato alle impostazioni della pagina
     */
    public final void loadPage(Context context, String url, String overridePath, int rawResId) {
            // Track the event
            Tracker.onEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), SCREEN_NAME);

            // Open the URL in a WebView
            applySettingsAndOpen(context, CollectionsKt.listOf(url), overridePath, rawResId);
        } // End of loadPage

    public static void loadPage$default(PageLoader pageLoader, Context context, String url, String overridePath, int rawResId, int mask, Object marker) {
        // Example: mask 6 replaces url with SdkHost's default URL and overridePath with an empty
        // string while keeping the given rawResId; mask 8 alone sets rawResId to -1. Bit 1 is not
        // checked, so context always comes from the caller.
        if ((mask & 2) != 0) {
            url = SdkHost.Companion.getInstance().getDefaultUrl();
        }
        if ((mask & 4) != 0) {
            overridePath = "";
        }
        if ((mask & 8) != 0) {
            rawResId = -1;
        }
        pageLoader.loadPage(context, url, overridePath, rawResId);
    } // End of loadPage$default

    public final ConcurrentHashMap<String, Function4<Activity, JSONObject, IAPCommonApi.IAPCallback, Function0<Unit>, Unit>> getPendingRequests() {
        return pendingRequests;
    } // End of getPendingRequests
} // End of PageLoader
