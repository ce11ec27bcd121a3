package lib.download;

import android.app.Application;

import app.ads.base.AdProvider;

/**
 * The download entry that the app starts after the privacy agreement, with the ad provider whose downloads it runs
 * (smallest form for the start; downloads are their own part).
 */
public final class DownloadManager {
    private static volatile Application application;
    private static volatile AdProvider provider;

    public static void init(Application app, AdProvider adProvider) {
        application = app;
        provider = adProvider;
    }
}
