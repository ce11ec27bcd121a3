/*
 * Declares a service that returns attribution config options: a string option, or an integer
 * option chosen by a key. Its locator fetches the registered implementation from ServiceRegistry
 * the same way the sibling service interfaces do. DefaultImpls lets a caller leave out the key and
 * have queryAttribution run with a fallback key instead, and every lookup needs the implementation
 * registered first.
 */
package framework.modules.common.services;

import platform.app.lifecycle.ServiceRegistry;
import calmeTo.Na2t25st.Na2t25st.N2t2tttee.value.ConfigOption;
import calmeTo.Na2t25st.Na2t25st.N2t2tttee.value.IntValue;
import framework.modules.common.model.value.StringValue;
import sdk.app.core.host.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;

public interface AttributionService {
    ConfigOption<StringValue> getAttribution();

    ConfigOption<IntValue> queryAttribution(String key);

    final class AttributionServiceLocator {
        public static final AttributionServiceLocator instance = new AttributionServiceLocator();

        // Looks up the registered implementation; fails when none is registered.
        public final AttributionService getInstance() {
            // The lock guards the shared registry map and is released in finally, so a failing map
            // access cannot leave it held.
            Lock lock =
                    ServiceRegistry.INSTANCE.getServicesLock();
            lock.lock();
            AttributionService instance;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(
                        AttributionService.class);
                // A registry entry of some other type counts as absent and leads to the exception
                // below.
                instance = service instanceof AttributionService ?
                        (AttributionService) service :
                        null;
            } finally {
                lock.unlock();
            }
            if (instance == null) {
                String className = AttributionService.class.getName();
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

    AttributionServiceLocator locator =
            AttributionServiceLocator.instance;

    // Default-argument bridge: bits in mask select the arguments that take their defaults.
    final class DefaultImpls {
        public static ConfigOption queryAttribution(
                AttributionService service, String key,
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
            // Bit 0 (value 1) marks the key as omitted. For example, mask 1 replaces whatever key
            // was passed with the decoded fallback, while mask 0 passes the caller's key
            // unchanged.
            if ((mask & 1) != 0) {
                key = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
            }
            // The possibly substituted key goes straight to the implementation, and the bridge
            // adds no handling of its own.
            return service.queryAttribution(key);
        }
    }
}
