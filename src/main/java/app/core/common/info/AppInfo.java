package app.core.common.info;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import platform.app.lifecycle.ServiceRegistry;

/**
 * The app's own values (version, build, channel) that the startup code hands to the SDKs; registered in the
 * {@link ServiceRegistry}.
 */
public interface AppInfo {
    String getPrefix(Context context);

    int getVersionCode(Context context);

    int getBuildNumber(Context context);

    String getVersionName(Context context);

    String getRevision(Context context);

    String getChannel(Context context);

    String getPackageName(Context context);

    String getAppName(Context context);

    final class Locator {
        // Looks up the registered implementation; fails when none is registered.
        public final AppInfo get() {
            // Only the map lookup is done under the registry lock. The type check and the throw
            // come after it is released.
            Lock lock = ServiceRegistry.INSTANCE.getServicesLock();
            lock.lock();
            Object service;
            try {
                service = ServiceRegistry.INSTANCE.getServices().get(AppInfo.class);
            } finally {
                lock.unlock();
            }
            // This also throws when the registered object is not an AppInfo, not only when nothing
            // is registered.
            if (!(service instanceof AppInfo)) {
                throw new ServiceRegistry.RegistryException(AppInfo.class.getName());
            }
            return (AppInfo) service;
        }
    }

    /**
     * The shared locator: AppInfo.locator.get() is the lookup.
     */
    Locator locator = new Locator();
}
