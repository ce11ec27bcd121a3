/*
 * Reads two integer settings from SdkFacade and publishes the host's module registration into the
 * shared ServiceRegistry. Both getters treat a missing setting as an empty string, which fails to
 * parse and throws, so neither ever returns a default. registerModules must run before
 * AttributionInitializer.onInit, which looks the registrar up under the ModuleRegistrar key.
 */
package sdk.modules.push.plugin;

import sdk.core.api.SdkFacade;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.concurrent.locks.Lock;

import sdk.app.core.host.StringDecoder;
import platform.app.lifecycle.ServiceRegistry;

public final class ServiceLocator {
    public static final int getSdkVersion() {
        // An absent setting becomes "", which toIntOrNull rejects: "12" gives 12, but "" or "v12"
        // throws.
        String value = SdkFacade.getStringOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        int sdkVersion = 0;
        Integer intOrNull = StringsKt.toIntOrNull(value);
        if (intOrNull != null) {
            sdkVersion = intOrNull.intValue();
        } else {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}).toString());
        }
        return sdkVersion;
    }

    public static final void registerModules(ServiceRegistry serviceRegistry, Function1<? super ModuleRegistrar, Unit> callback) {
        ModuleRegistrarImpl registrar = new ModuleRegistrarImpl();
        // The callback runs before the lock is taken, so host configuration code does not hold it.
        // The registrar is published only after it is fully configured.
        callback.invoke(registrar);
        Lock lock = serviceRegistry.getServicesLock();
        lock.lock();
        try {
            // The entry is keyed by the interface class, so a second call replaces the earlier
            // registrar.
            ServiceRegistry.INSTANCE.getServices().put(ModuleRegistrar.class, registrar);
        } finally {
            lock.unlock();
        }
    }

    public static final int getAppId() {
        // This works the same way as getSdkVersion, but for a different setting: the value must
        // parse as an integer or the call throws.
        String value = SdkFacade.getStringOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        int appId = 0;
        Integer intOrNull = StringsKt.toIntOrNull(value);
        if (intOrNull != null) {
            appId = intOrNull.intValue();
        } else {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}).toString());
        }
        return appId;
    }
}
