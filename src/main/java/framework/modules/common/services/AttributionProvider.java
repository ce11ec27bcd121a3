/*
 * Declares one operation that turns a Context into a LifecycleEvent, plus a locator that fetches
 * the implementation from the shared ServiceRegistry map, keyed by this interface's class. Callers
 * reach it through the locator constant and getInstance. An implementation therefore has to be
 * registered before the first lookup.
 */
package framework.modules.common.services;

import android.content.Context;

import platform.app.lifecycle.LifecycleEvent;
import platform.app.lifecycle.ServiceRegistry;
import sdk.app.core.host.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;

public interface AttributionProvider {
    LifecycleEvent getAttributionService(Context context);

    final class AttributionProviderLocator {
        public static final AttributionProviderLocator instance = new AttributionProviderLocator();

        // Looks up the registered implementation; fails when none is registered.
        public final AttributionProvider getInstance() {
            // The registry map is read only while the registry's shared lock is held, and the
            // finally block releases the lock even if the map access throws.
            Lock lock =
                    ServiceRegistry.INSTANCE.getServicesLock();
            lock.lock();
            AttributionProvider instance;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(
                        AttributionProvider.class);
                // An entry of the wrong type is treated like a missing one, so both cases end in
                // the exception below.
                instance = service instanceof AttributionProvider ?
                        (AttributionProvider) service :
                        null;
            } finally {
                lock.unlock();
            }
            if (instance == null) {
                String className = AttributionProvider.class.getName();
                String msg = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                // The check runs before the throw, so the RegistryException carrying the class
                // name is what the caller sees.
                Intrinsics.checkNotNullExpressionValue(className, msg);
                throw new ServiceRegistry.RegistryException(className);
            }
            return instance;
        }
    }

    /**
     * Interface fields are implicitly static and final, so this constant refers to the single
     * locator object created above.
     */
    AttributionProviderLocator locator =
            AttributionProviderLocator.instance;

}
