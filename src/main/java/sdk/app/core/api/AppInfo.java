/*
 * Declares the app and device values the SDKs query, each read through a Context, with the key and
 * domain defaulting to empty strings. Implementations are found through AppInfoLocator, which
 * reads the ServiceRegistry under its lock. The lookup throws when nothing usable is registered,
 * so registration has to happen before the first lookup.
 */
package sdk.app.core.api;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import platform.app.lifecycle.ServiceRegistry;

/**
 * The app and device values that the SDKs read; registered in the {@link ServiceRegistry}.
 */
public interface AppInfo {
    String getAppName(Context context);

    String getAppVersion(Context context);

    String getBuildType(Context context);

    String getCountry(Context context);

    String getLanguage(Context context);

    String getDeviceModel(Context context);

    String getAccountId(Context context);

    String getPackageName(Context context);

    String getChannelName(Context context);

    String getSdkVersion(Context context);

    int getNetworkType(Context context);

    String getRegion(Context context);

    String getAppLabel(Context context);

    String getUuid(Context context);

    String getDeviceId(Context context);

    String getChannel(Context context);

    String getOsName(Context context);

    String getBrand(Context context);

    String getManufacturer(Context context);

    String getTitle(Context context);

    int getVersionCode(Context context);

    int getScreenDensity(Context context);

    String getProductName(Context context);

    String getAndroidId(Context context);

    String getSerial(Context context);

    String getAppId(Context context);

    // The pay server's key and domain; this app's build carries neither.
    default String getPublicKey(Context context) {
        return "";
    }

    default String getDomain(Context context) {
        return "";
    }

    final class AppInfoLocator {
        public static final AppInfoLocator instance = new AppInfoLocator();

        // Looks up the registered implementation; fails when none is registered.
        public final AppInfo getInstance() {
            Lock lock = ServiceRegistry.INSTANCE.getServicesLock();
            lock.lock();
            Object service;
            try {
                // Only the map read is held under the lock, and the type check runs after the lock
                // is released.
                service = ServiceRegistry.INSTANCE.getServices().get(AppInfo.class);
            } finally {
                lock.unlock();
            }
            // The instanceof test also rejects null, so both a missing entry and an entry of the
            // wrong type throw a RegistryException naming AppInfo.
            if (!(service instanceof AppInfo)) {
                throw new ServiceRegistry.RegistryException(AppInfo.class.getName());
            }
            return (AppInfo) service;
        }
    }

    /**
     * Interface fields are implicitly static and final, so this is one shared locator reachable as
     * AppInfo.locator.
     */
    AppInfoLocator locator = AppInfoLocator.instance;
}
