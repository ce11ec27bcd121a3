/*
 * Adds no methods to ApplicationLifecycleListener. Its helper forwards to
 * ApplicationLifecycleListener.LifecycleHelper, so listeners of this type get the same default
 * bodies.
 */
package platform.app.lifecycle;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import sdk.app.core.host.StringDecoder;

/**
 * The listener receiving the application lifecycle events.
 */
public interface LifecycleListener extends ApplicationLifecycleListener {


    final class LifecycleListenerHelper {

        public static Function1<ServiceRegistry, Unit> serviceRegistrant(LifecycleListener listener) {
            // Returns the shared RegistrantAction.INSTANCE, as the base helper does for any
            // listener.
            return ApplicationLifecycleListener.LifecycleHelper.serviceRegistrant(listener);
        }

        /**
         * The default implementation of the method {@link ApplicationLifecycleListener#onAttributionComplete}.
         */
        public static void attributionComplete(LifecycleListener listener, Application application, LifecycleEvent event, boolean isFreshInstall) {
            Intrinsics.checkNotNullParameter(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(event, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // application and event are checked here and again in the base helper, which does no
            // other work.
            ApplicationLifecycleListener.LifecycleHelper.attributionComplete(listener, application, event, isFreshInstall);
        }
    }


}
