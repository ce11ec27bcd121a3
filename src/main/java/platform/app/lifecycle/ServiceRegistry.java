/*
 * Holds one process-wide map from class to service object, plus a lock, both static and exposed
 * through the singleton's getters. The LinkedHashMap is not synchronized, so code that reads or
 * writes it needs to hold servicesLock. The map keeps entries in insertion order.
 */
package platform.app.lifecycle;

import kotlin.jvm.internal.Intrinsics;
import sdk.app.core.host.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The service registry of the application scope.
 */
@SuppressWarnings({"unused"})
public final class ServiceRegistry {

    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public static final ReentrantLock servicesLock = new ReentrantLock();

    public static final Map<Class<?>, Object> services = new LinkedHashMap<>();

    public final ReentrantLock getServicesLock() {
        return servicesLock;
    }

    public final Map<Class<?>, Object> getServices() {
        return services;
    }

    public static final class RegistryException extends RuntimeException {
        public RegistryException(String which) {
            // The message is the given name followed by a fixed suffix.
            super(which + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(which, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
