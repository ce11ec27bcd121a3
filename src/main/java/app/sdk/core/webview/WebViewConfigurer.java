/*
 * Applies one fixed set of settings to a WebView and compares URLs by prefix. configure makes the
 * view transparent, turns on JavaScript, DOM storage, databases and an app cache in the directory
 * from getAppCachePath, turns off zoom, and stops file-URL pages from reading other files.
 * WebViewPool uses urlsMatch to reuse a view whose loaded URL shares a prefix with the requested
 * one.
 */
package app.sdk.core.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;

import sdk.app.core.host.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@SuppressLint("SetJavaScriptEnabled")
public final class WebViewConfigurer {

    public static final WebViewConfigurer instance = new WebViewConfigurer();

    /**
     * 比较两个URL在分隔符之前的部分是否相同
     */
    public final boolean urlsMatch(String url1, String url2) {
        // A null on either side never matches. Otherwise each URL is cut at the first decoded
        // separator, or kept whole when the separator is absent, so two URLs without it must be
        // equal to match.
        if (url1 == null || url2 == null) return false;

        // 截取分隔符之前的部分
        int cut1Index = StringsKt.indexOf(url1, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, false);
        int cut2Index = StringsKt.indexOf(url2, StringDecoder.decode(new byte[]{}, new byte[]{}), 0, false);

        String prefix1 = cut1Index != -1 ? url1.substring(0, cut1Index) : url1;
        String prefix2 = cut2Index != -1 ? url2.substring(0, cut2Index) : url2;

        return Intrinsics.areEqual(prefix1, prefix2);
    }

    public  final void configure(Context context, WebView webView) {
        // Transparent background
        webView.setBackgroundColor(Color.TRANSPARENT);


        WebSettings settings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setLoadWithOverviewMode(true);

        // Enable JS
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.setNestedScrollingEnabled(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // Keeps page text at 100% whatever the system font scale is.
        settings.setTextZoom(100);
        settings.setSavePassword(false);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setDefaultTextEncodingName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // 加入缓存机制，优先读取缓存
        settings.setDomStorageEnabled(true);//Sets whether the DOM storage API is enabled.
        settings.setDatabaseEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存,本地没有缓存时才从网络获取
        // 设置 Webview 缓存
        settings.setAppCacheEnabled(true);//开启app缓存
        String appCachePath = this.getAppCachePath(context);
        File file = new File(appCachePath);
        // Creates the directory only when nothing exists at the path.
        if (!file.exists() && !file.isDirectory()) {
            file.mkdirs();
        }
        settings.setAppCachePath(appCachePath);
        //不允许file协议页面的Javascript读取其他本地文件
        settings.setAllowFileAccessFromFileURLs(false);
        //不允许通过file url加载的Javascript跨域访问
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * Appends the decoded suffix directly to the files directory path, with no separator inserted
     * between them.
     */
    public final String getAppCachePath(Context context) {
        StringBuilder pathBuilder = (new StringBuilder()).append(context.getFilesDir().getAbsolutePath());
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        return pathBuilder.append(suffix).toString();
    }
}
