package framework.modules.common.services;

import android.content.Context;

import platform.app.lifecycle.ServiceRegistry;
import sdk.app.core.host.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;

public interface ConfigProvider {
    String getAndroidId(Context p0);

    String getAppName(Context p0);

    String getAppVersion(Context p0);

    String getBootTime(Context p0);

    String getBrand(Context p0);

    String getBuildId(Context p0);

    String getCarrier(Context p0);

    String getChannel(Context p0);

    String getCountry(Context p0);

    String getDeviceId(Context p0);

    String getDeviceModel(Context p0);

    String getLanguage(Context p0);

    String getManufacturer(Context p0);

    String getMarket(Context p0);

    int getNetworkType(Context p0);

    String getOaid(Context p0);

    String getOsVersion(Context p0);

    String getPackageName(Context p0);

    String getRegion(Context p0);

    String getSdkVersion(Context p0);

    int getScreenDensity(Context p0);

    String getSerial(Context p0);

    String getSimOperator(Context p0);

    String getTimeZone(Context p0);

    String getUuid(Context p0);

    int getVersionCode(Context p0);

    final class ConfigProviderLocator {
        public static final ConfigProviderLocator instance = new ConfigProviderLocator();

        // Looks up the registered implementation; fails when none is registered.
        public final ConfigProvider getInstance() {
            Lock lock =
                    ServiceRegistry.INSTANCE.getServicesLock();
            lock.lock();
            ConfigProvider instance;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(
                        ConfigProvider.class);
                instance = service instanceof ConfigProvider ?
                        (ConfigProvider) service :
                        null;
            } finally {
                lock.unlock();
            }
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

    ConfigProviderLocator locator =
            ConfigProviderLocator.instance;

}
