/*
 * Declares a service that starts with a Context and an optional function that configures an
 * Intent, and stops with a Context. The locator reads the implementation from ServiceRegistry
 * under the registry lock and throws when none is registered. DefaultImpls supports calls that
 * leave out the builder.
 */
package framework.modules.common.services;

import android.content.Context;
import android.content.Intent;

import platform.app.lifecycle.ServiceRegistry;
import sdk.app.core.host.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.locks.Lock;

public interface ServiceStarter {
    /**
     * The builder is handed an Intent to fill in, and the implementation decides whether and when
     * to run it.
     */
    void start(Context context, Function1<? super Intent, Unit> builder);

    void stop(Context context);

    final class ServiceStarterLocator {
        public static final ServiceStarterLocator instance = new ServiceStarterLocator();

        // Looks up the registered implementation; fails when none is registered.
        public final ServiceStarter getInstance() {
            // Reading the shared registry map requires its lock, and the finally block releases
            // the lock on every path.
            Lock lock =
                    ServiceRegistry.INSTANCE.getServicesLock();
            lock.lock();
            ServiceStarter instance;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(
                        ServiceStarter.class);
                // An entry of another type is treated as absent and ends in the exception below.
                instance = service instanceof ServiceStarter ?
                        (ServiceStarter) service :
                        null;
            } finally {
                lock.unlock();
            }
            if (instance == null) {
                String className = ServiceStarter.class.getName();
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

    ServiceStarterLocator locator =
            ServiceStarterLocator.instance;

    // Default-argument bridge: bits in mask select the arguments that take their defaults.
    final class DefaultImpls {
        public static void start(
                ServiceStarter service, Context context,
                Function1 builder,
                int mask, Object handler
        ) {
            // A non-null handler is refused, so only the plain call form with a null handler is
            // supported.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
            }
            // Bit 1 (value 2) marks the builder as omitted, because bit 0 belongs to the Context.
            // Mask 2 therefore calls start with a null builder, while mask 0 keeps the caller's
            // builder.
            if ((mask & 2) != 0) {
                builder = null;
            }
            // The implementation receives the builder as given or as null, so it has to handle a
            // missing builder.
            service.start(context, builder);
        }
    }
}
