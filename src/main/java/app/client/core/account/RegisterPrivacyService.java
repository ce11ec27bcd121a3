/*
 * A one-argument Kotlin callback that fills the service registry with this app's implementations
 * of the privacy controller, event tracker and service starter interfaces. invoke casts its
 * argument to ServiceRegistry and delegates to register, so the shared INSTANCE can be handed out
 * as a Function1.
 */
package app.client.core.account;

import java.util.concurrent.locks.Lock;

import platform.app.lifecycle.ServiceRegistry;
import framework.modules.common.services.PrivacyController;
import framework.modules.common.services.ServiceStarter;
import framework.modules.common.services.EventTracker;
import app.main.core.sdk.SdkFacade;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final public class RegisterPrivacyService extends Lambda implements Function1 {
    final static public RegisterPrivacyService INSTANCE = new RegisterPrivacyService();

    public final void register(ServiceRegistry serviceRegistry) {
        PrivacyControllerImpl privacyController = new PrivacyControllerImpl();
        Lock lock = serviceRegistry.getServicesLock();
        lock.lock();
        // The three entries are stored while the registry's services lock is held, each keyed by
        // its interface class, and the finally block releases the lock even if a put throws.
        try {
            ServiceRegistry.INSTANCE.getServices().put(PrivacyController.class, privacyController);
            ServiceRegistry.INSTANCE.getServices().put(EventTracker.class, SdkFacade.INSTANCE);
            ServiceRegistry.INSTANCE.getServices().put(ServiceStarter.class, new ServiceStarterImpl());
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Object invoke(Object serviceRegistry) {
        register((ServiceRegistry) serviceRegistry);
        return Unit.INSTANCE;
    }

    public RegisterPrivacyService() {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
    }
}
