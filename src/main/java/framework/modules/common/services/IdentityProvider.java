/*
 * Declares lookups of an app id and a channel string from a Context, plus a locator that returns
 * the implementation registered in ServiceRegistry under this interface and throws when none is
 * there.
 */
package framework.modules.common.services;

import android.content.Context;

import platform.app.lifecycle.ServiceRegistry;
import sdk.app.core.host.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;

public interface IdentityProvider {
    String getAppId(Context context);

    String getChannel(Context context);

    final class IdentityProviderLocator {
        public static final IdentityProviderLocator instance = new IdentityProviderLocator();

        // Looks up the registered implementation; fails when none is registered.
        public final IdentityProvider getInstance() {
            // The registry map is shared, so it is read only under its lock, and the finally block
            // releases that lock on every path.
            Lock lock =
                    ServiceRegistry.INSTANCE.getServicesLock();
            lock.lock();
            IdentityProvider instance;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(
                        IdentityProvider.class);
                // An object of another type stored under this key is treated as missing.
                instance = service instanceof IdentityProvider ?
                        (IdentityProvider) service :
                        null;
            } finally {
                lock.unlock();
            }
            if (instance == null) {
                String className = IdentityProvider.class.getName();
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

    IdentityProviderLocator locator = IdentityProviderLocator.instance;

    /**
     * Companion is the same object as locator, so either name gives the same lookup.
     */
    IdentityProviderLocator Companion = IdentityProviderLocator.instance;

}
