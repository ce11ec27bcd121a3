package com.chaos.engine.js;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.File;

import sdk.app.core.host.StringDecoder;

public class WebCacheUtils {

    public static String buildCacheUrl(Context context, String paramsString) {
        String key = StringDecoder.decode(new byte[0], new byte[0]) + StringDecoder.decode(new byte[0], new byte[0]) + paramsString + StringDecoder.decode(new byte[0], new byte[0]);
        return key + StringDecoder.decode(new byte[0], new byte[0]);
    }

    public static void loadCachedUrl(WebView view, String paramsString) {
        String cacheUrl = buildCacheUrl(view.getContext(), paramsString);
        view.loadUrl(StringDecoder.decode(new byte[0], new byte[0]) + cacheUrl);
    }

    // The form WebJsEngine calls once per page.
    public static void clearUrlCache(WebView view, String paramsString) {
        loadCachedUrl(view, paramsString);
    }

    // Deletes the files below the path; directories themselves are left in place.
    public static void deleteRecursively(String path) {
        if (TextUtils.isEmpty(path)) return;
        File root = new File(path);
        if (!root.exists()) return;

        if (root.isDirectory()) {
            for (File child : root.listFiles()) {
                deleteRecursively(child.getAbsolutePath());
            }
        }
        if (!root.isDirectory()) {
            root.delete();
        } else {
            int length = root.listFiles().length;
        }
    }

    public static void clearWebCache(Context context) {
        try { WebIconDatabase.getInstance().removeAllIcons(); } catch (Exception e) {}
        try { WebStorage.getInstance().deleteAllData(); } catch (Exception e) {}
        try {
            File cacheDir = context.getCacheDir();
            File parentDir = null;
            if (cacheDir != null && cacheDir.exists()) {
                parentDir = cacheDir.getParentFile();
                deleteRecursively(cacheDir.getAbsolutePath());
            }
            if (parentDir != null && parentDir.exists()) {
                File databaseDir = new File(parentDir, StringDecoder.decode(new byte[0], new byte[0]));
                if (databaseDir.exists()) {
                    File cacheDatabase = new File(databaseDir, StringDecoder.decode(new byte[0], new byte[0]));
                    if (cacheDatabase.exists()) {
                        deleteRecursively(cacheDatabase.getAbsolutePath());
                    }
                }
            }
        } catch (Exception ignored) {}
    }
}
