/*
 * A Kotlin one-argument function object used as the default service registrant. Applying it to a
 * ServiceRegistry only checks that the registry is non-null and registers nothing.
 */
package platform.app.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sdk.app.core.host.StringDecoder;

public final class RegistrantAction extends Lambda<Unit> implements Function1<ServiceRegistry, Unit> {

    /**
     * Shared instance returned by the default {@link LifecycleListener#provideServiceRegistrant()}.
     */
    public static final RegistrantAction INSTANCE = new RegistrantAction();

    public RegistrantAction() {
        // Passes arity 1 to Kotlin's Lambda base, matching Function1.
        super(1);
    }

    @Override
    public Unit invoke(ServiceRegistry serviceRegistry) {
        registerWith(serviceRegistry);
        return Unit.INSTANCE;
    }

    public final void registerWith(ServiceRegistry serviceRegistry) {
        Intrinsics.checkNotNullParameter(serviceRegistry, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
