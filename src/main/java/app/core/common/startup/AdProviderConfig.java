/*
 * Supplies an ad provider's settings for the download manager's initialization. Priority follows
 * the app's version code, the timeout is fixed at one hour, and name and store are returned as
 * null.
 */
package app.core.common.startup;

import android.app.Application;

import app.core.common.info.AppInfo;

import java.util.concurrent.TimeUnit;

import app.download.DownloadManager;

import app.ads.base.AdProvider;

public final class AdProviderConfig extends AdProvider {
    final Application application;
    public AdProviderConfig(Application application){
        super();
        this.application = application;
    }

    @Override
    public int getPriority() {
        return AppInfo.locator.get().getVersionCode(application);
    }

    @Override
    public long getTimeoutMillis() {
        // TimeUnit converts one hour to 3,600,000 milliseconds.
        return TimeUnit.HOURS.toMillis(1L);
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public DownloadManager createStore() {
        return null;
    }
}
