// Stand-in for Tinker's ApplicationLike (com.tencent.tinker:tinker-android-lib), which this build cannot fetch: the
// object that TinkerApplication creates and to which it forwards the Application's calls. It holds the start values
// it is given; its hooks answer with the framework's own values.
package com.tencent.tinker.entry;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Keeps the start values handed over by TinkerApplication; each hook does nothing or returns the
 * value it is given.
 */
public abstract class ApplicationLike {
    private final Application application;
    private final long applicationStartElapsedTime;
    private final long applicationStartMillisTime;
    private final Intent tinkerResultIntent;

    /**
     * tinkerFlags and tinkerLoadVerifyFlag are dropped here, whereas Tinker's ApplicationLike
     * keeps them for getTinkerFlags and getTinkerLoadVerifyFlag.
     */
    public ApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                           long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        this.application = application;
        this.applicationStartElapsedTime = applicationStartElapsedTime;
        this.applicationStartMillisTime = applicationStartMillisTime;
        this.tinkerResultIntent = tinkerResultIntent;
    }

    public Application getApplication() {
        return application;
    }

    public Intent getTinkerResultIntent() {
        return tinkerResultIntent;
    }

    public long getApplicationStartElapsedTime() {
        return applicationStartElapsedTime;
    }

    public long getApplicationStartMillisTime() {
        return applicationStartMillisTime;
    }

    public void onBaseContextAttached(Context base) {
    }

    public void onCreate() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onLowMemory() {
    }

    public void onTerminate() {
    }

    public void onTrimMemory(int level) {
    }

    public AssetManager getAssets(AssetManager assets) {
        return assets;
    }

    public Resources getResources(Resources resources) {
        return resources;
    }

    public ClassLoader getClassLoader(ClassLoader classLoader) {
        return classLoader;
    }

    public Context getBaseContext(Context base) {
        return base;
    }

    public Object getSystemService(String name, Object service) {
        return service;
    }

    public int mzNightModeUseOf() {
        return 1;
    }
}
