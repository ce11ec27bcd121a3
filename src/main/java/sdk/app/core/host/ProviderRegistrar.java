package sdk.app.core.host;

import common.provider.app.AppProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.locks.Lock;

import sdk.app.core.api.Attribution;
import sdk.service.registry.ServiceRegistry;

public final class ProviderRegistrar extends Lambda implements Function1 {
    public static final ProviderRegistrar INSTANCE = new ProviderRegistrar();

    public ProviderRegistrar() {
        super(1);
    }

    public final void registerProvider(ServiceRegistry registry) {
        AppProvider provider = AppProvider.getInstance();
        if (provider != null) {
            Lock lock = registry.getServicesLock();
            lock.lock();
            try {
                ServiceRegistry.Companion.getServices().put(Attribution.class, provider);
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    public Object invoke(Object arg) {
        registerProvider((ServiceRegistry) arg);
        return Unit.INSTANCE;
    }
}
