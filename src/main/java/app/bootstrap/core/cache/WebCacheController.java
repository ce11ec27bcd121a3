package app.bootstrap.core.cache;

import ctt.webview.pool.cache.WebViewCache;

/**
 * The store pages' web cache settings, as the store screen and the page loader set them: they go to the web
 * view cache that serves the pages.
 */
public final class WebCacheController {
    public static final WebCacheController instance = new WebCacheController();

    /**
     * Nothing is kept here. Both setters write straight to the shared WebViewCache instance.
     */
    public final void setRawResId(int rawResId) {
        WebViewCache.INSTANCE.setRawResId(rawResId);
    }

    public final void setOverridePath(String path) {
        WebViewCache.INSTANCE.setOverridePath(path);
    }
}
