/*
 * Declares a provider of device and app facts, each read through a Context: identifiers, build and
 * carrier details, locale and time zone, network type, screen density and version code. The
 * locator fetches the implementation from ServiceRegistry under the registry's lock. It throws
 * when nothing of this type is registered, so an implementation must be registered before first
 * use.
 */
package framework.modules.common.services;

import android.content.Context;

import platform.app.lifecycle.ServiceRegistry;
import sdk.app.core.host.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;

public interface ConfigProvider {
    String getAndroidId(Context context);

    String getAppName(Context context);

    String getAppVersion(Context context);

    String getBootTime(Context context);

    String getBrand(Context context);

    String getBuildId(Context context);

    String getCarrier(Context context);

    String getChannel(Context context);

    String getCountry(Context context);

    String getDeviceId(Context context);

    String getDeviceModel(Context context);

    String getLanguage(Context context);

    String getManufacturer(Context context);

    String getMarket(Context context);

    /**
     * Network type, screen density and version code come back as ints, and every other value is a
     * String.
     */
    int getNetworkType(Context context);

    String getOaid(Context context);

    String getOsVersion(Context context);

    String getPackageName(Context context);

    String getRegion(Context context);

    String getSdkVersion(Context context);

    int getScreenDensity(Context context);

    String getSerial(Context context);

    String getSimOperator(Context context);

    String getTimeZone(Context context);

    String getUuid(Context context);

    int getVersionCode(Context context);

    final class ConfigProviderLocator {
        public static final ConfigProviderLocator instance = new ConfigProviderLocator();

        // Looks up the registered implementation; fails when none is registered.
        public final ConfigProvider getInstance() {
            // The registry map is shared, so the lookup takes its lock and the finally block
            // releases it on every path.
            Lock lock =
                    ServiceRegistry.INSTANCE.getServicesLock();
            lock.lock();
            ConfigProvider instance;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(
                        ConfigProvider.class);
                // A stored object of the wrong type yields null here, just as a missing entry
                // does.
                instance = service instanceof ConfigProvider ?
                        (ConfigProvider) service :
                        null;
            } finally {
                lock.unlock();
            }
            // The null check runs after the unlock, so the exception is thrown without the
            // registry lock held.
            if (instance == null) {
                String className = ConfigProvider.class.getName();
                String msg = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                Intrinsics.checkNotNullExpressionValue(className, msg);
                throw new ServiceRegistry.RegistryException(className);
            }
            return instance;
        }
    }

    /**
     * Refers to the single locator instance; it holds no state of its own, and each getInstance
     * call reads the registry again.
     */
    ConfigProviderLocator locator =
            ConfigProviderLocator.instance;

}
