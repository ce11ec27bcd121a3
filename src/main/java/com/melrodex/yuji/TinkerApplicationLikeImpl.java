/*
 * Receives each lifecycle and resource callback that the Tinker loader routes to its
 * ApplicationLike, and hands it unchanged to an App instance built from the same constructor
 * arguments. Nothing is computed here: the superclass is initialised, then the delegate is
 * created, and from then on each override returns or performs whatever the delegate does.
 */
package com.melrodex.yuji;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.tencent.tinker.entry.ApplicationLike;

import androidx.annotation.Keep;

import trade.chatgpt.matrix.app.App;

@Keep
public final class TinkerApplicationLikeImpl extends ApplicationLike {
    // Every callback below is forwarded to the real application logic in App.
    public final ApplicationLike delegate;
    
    /**
     * The Tinker loader constructs this class from the name given in TinkerApplicationImpl, and
     * Java requires the super call to come first, before the delegate exists.
     */
    public TinkerApplicationLikeImpl(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        // The delegate receives the identical application, flags, timestamps and result intent
        // that the superclass was given.
        delegate = new App(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }
    
    @Override
    public Application getApplication() {
        // The getters answer from the delegate, not from this object's own superclass state.
        return delegate.getApplication();
    }
    
    @Override
    public long getApplicationStartElapsedTime() {
        return delegate.getApplicationStartElapsedTime();
    }
    
    @Override
    public long getApplicationStartMillisTime() {
        return delegate.getApplicationStartMillisTime();
    }
    
    /**
     * These hooks pass the incoming default object to the delegate and return whatever it hands
     * back.
     */
    @Override
    public AssetManager getAssets(AssetManager assets) {
        return delegate.getAssets(assets);
    }
    
    @Override
    public Context getBaseContext(Context baseContext) {
        return delegate.getBaseContext(baseContext);
    }
    
    @Override
    public ClassLoader getClassLoader(ClassLoader classLoader) {
        return delegate.getClassLoader(classLoader);
    }
    
    @Override
    public Resources getResources(Resources resources) {
        return delegate.getResources(resources);
    }
    
    @Override
    public Object getSystemService(String serviceName, Object defaultValue) {
        return delegate.getSystemService(serviceName, defaultValue);
    }
    
    @Override
    public int mzNightModeUseOf() {
        return delegate.mzNightModeUseOf();
    }
    
    @Override
    public void onBaseContextAttached(Context context) {
        delegate.onBaseContextAttached(context);
    }
    
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        delegate.onConfigurationChanged(configuration);
    }
    
    /**
     * Android attaches the base context before calling onCreate, so the delegate sees
     * onBaseContextAttached first, then this call.
     */
    @Override
    public void onCreate() {
        delegate.onCreate();
    }
    
    @Override
    public void onLowMemory() {
        delegate.onLowMemory();
    }
    
    @Override
    public void onTerminate() {
        delegate.onTerminate();
    }
    
    @Override
    public void onTrimMemory(int level) {
        delegate.onTrimMemory(level);
    }
}
