/*
 * Defines the hooks an ad source provides: subclasses must supply a DownloadManager, a priority, a
 * name and a timeout. Most other hooks decline by default, returning false or null, while
 * isAllowed and canResume allow by default. Two shared collaborators are created lazily under
 * double-checked locking on the instance. getStore() asks createStore() and falls back to
 * reflection, and getProvider() looks up an ImageLoader through a static method, or else uses a
 * DefaultImageLoader. Both public fields stay null until their getter has run.
 */
package app.ads.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import sdk.core.AdView;
import sdk.core.CrashInfoFactory;
import app.download.manager.ImageLoader;
import sdk.core.NotificationFactory;
import app.download.DownloadManager;
import app.update.info.AppInfo;
import sdk.core.lifecycle.Lifecycle;

import fallback.images.DefaultImageLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import sdk.app.core.host.StringDecoder;

public abstract class AdProvider {
    public ImageLoader provider;
    public DownloadManager store;

    /**
     * Called first by getStore(), under the lock; returning null makes getStore() fall back to
     * reflective instantiation.
     */
    public abstract DownloadManager createStore();

    public AdView createBanner(Activity activity, AppInfo data) {
        return null;
    }

    public abstract int getPriority();

    public abstract String getName();

    /**
     * The capability checks default to refusing, so a subclass opts in to each kind of ad by
     * overriding the matching method.
     */
    public boolean canLoad(Context context, AppInfo data) {
        return false;
    }

    public boolean isOptional() {
        return false;
    }

    public boolean canDisplay(Context context, AppInfo data) {
        return false;
    }

    public boolean isExcluded(Context context, String placement) {
        return false;
    }

    public abstract long getTimeoutMillis();

    public CrashInfoFactory createOverlay() {
        return null;
    }

    public AdView createInterstitial(Context context, AppInfo data) {
        return null;
    }

    public boolean canPreload(Context context, AppInfo data) {
        return false;
    }

    /**
     * Unlike most hooks, isAllowed and canResume default to true, so a subclass must override them
     * to opt out.
     */
    public boolean isAllowed(Context context) {
        return true;
    }

    public boolean isBlocked(Context context) {
        return false;
    }

    public boolean canShow(Context context, AppInfo app) {
        return false;
    }

    public NotificationFactory createNotificationFactory(Lifecycle.ActivityState state) {
        return null;
    }

    public boolean canResume(Context context, Lifecycle.ActivityState state) {
        return true;
    }

    public boolean isRestricted(Context context) {
        return false;
    }

    public Drawable getIcon(Context context) {
        return null;
    }

    // The download toasts (app.toast.ToastHelper): a provider that shows its own returns true; by default none does.
    public boolean interceptNetworkHint(Context context) {
        return false;
    }

    public boolean interceptInfoToast(Context context, AppInfo info) {
        return false;
    }

    public boolean interceptErrorToast(Context context, AppInfo info) {
        return false;
    }

    public boolean interceptCustomToast(Context context, AppInfo info) {
        return false;
    }

    /**
     * The default retry budget is 4; subclasses may override it.
     */
    public int getMaxRetries() {
        return 4;
    }

    /**
     * 48 hours, i.e. 48 × 3,600,000 = 172,800,000 ms.
     */
    public long getMaxAgeMillis() {
        return TimeUnit.HOURS.toMillis(48L);
    }

    /**
     * 1 hour = 3,600,000 ms.
     */
    public long getShortTtlMillis() {
        return TimeUnit.HOURS.toMillis(1L);
    }

    /**
     * 15 minutes = 15 × 60,000 = 900,000 ms.
     */
    public long getRetryDelayMillis() {
        return TimeUnit.MINUTES.toMillis(15L);
    }

    /**
     * Loads the named class and calls its no-argument constructor, even a private one, through
     * setAccessible. The cast to T is unchecked, so a class of the wrong type fails with a
     * ClassCastException at the caller's assignment rather than inside this try.
     */
    public <T> T instantiate(String className) {
        T instance = null;
        try {
            Class clazz = Class.forName(className);
            Constructor constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            instance = (T) constructor.newInstance();
        } catch (Exception e) {
            // Any failure leaves the result null.
        }
        return instance;
    }

    public DownloadManager getStore()
    {
        // Lazily created; falls back to reflective instantiation when the subclass supplies none.
        if (store == null)
            synchronized (this) {
                if (store == null) {
                    store = createStore();
                    // If the reflective attempt also yields null, store stays null and the next
                    // call repeats both attempts.
                    if (store == null)
                        store = instantiate(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        return store;
    }

    public ImageLoader getProvider()
    {
        // Resolved through a static factory method; the built-in loader is used when that fails.
        if (provider == null)
            synchronized (this) {
                if (provider == null) {
                    try {
                        Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Invoked with a null receiver, so the method must be static and take no
                        // arguments. A wrong return type throws a ClassCastException, which the
                        // catch turns into the default loader. A null return leaves provider null,
                        // so the next call tries again.
                        provider = (ImageLoader) method.invoke(null);
                    } catch (Exception e) {
                        provider = new DefaultImageLoader();
                    }
                }
            }

        return provider;
    }
}
