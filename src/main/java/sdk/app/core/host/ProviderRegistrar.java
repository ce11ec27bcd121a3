/*
 * Acts as a one-argument Kotlin function that takes a ServiceRegistry and registers the AppConfig
 * implementation under the AttributionProvider key. invoke casts its argument, hands it to
 * registerProvider and returns Unit.
 */
package sdk.app.core.host;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.locks.Lock;

import framework.modules.common.services.AttributionProvider;
import platform.app.lifecycle.ServiceRegistry;

public final class ProviderRegistrar extends Lambda implements Function1 {
    public static final ProviderRegistrar INSTANCE = new ProviderRegistrar();

    public ProviderRegistrar() {
        super(1);
    }

    public final void registerProvider(ServiceRegistry registry) {
        AppConfig provider = AppConfig.Holder.INSTANCE.getInstance();
        if (provider != null) {
            Lock lock = registry.getServicesLock();
            lock.lock();
            try {
                // Writes into the map of ServiceRegistry.INSTANCE while holding the passed
                // registry's lock.
                ServiceRegistry.INSTANCE.getServices().put(AttributionProvider.class, provider);
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    public Object invoke(Object arg) {
        // An argument that is not a ServiceRegistry throws ClassCastException here.
        registerProvider((ServiceRegistry) arg);
        return Unit.INSTANCE;
    }
}
