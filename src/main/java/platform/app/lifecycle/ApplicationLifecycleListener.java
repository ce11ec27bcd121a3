/*
 * Declares the callbacks an application-lifecycle listener receives, each given the Application
 * and some state flags. It also declares a method returning a registrant function that takes the
 * ServiceRegistry. LifecycleHelper holds static default bodies that implementers can call.
 */
package platform.app.lifecycle;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import sdk.app.core.host.StringDecoder;

public interface ApplicationLifecycleListener {

    void onBaseContextAttached(Application application, boolean hasInitialized, boolean isFreshInstall);

    void onCreate(Application application, boolean hasInitialized, boolean isFreshInstall);

    void onPrivacyAgreementAgreed(Application application, boolean hasInitialized);

    void onAttributionComplete(Application application, LifecycleEvent event, boolean isFreshInstall);

    void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean hasInitialized);

    /**
     * Provide the service registrant of the lifecycle listener.
     *
     * @return the service registrant.
     */
    Function1<ServiceRegistry, Unit> provideServiceRegistrant();


    final class LifecycleHelper {

        /**
         * Ignores the listener and always returns the shared RegistrantAction.INSTANCE, whose
         * invoke only null-checks the registry.
         */
        public static Function1<ServiceRegistry, Unit> serviceRegistrant(ApplicationLifecycleListener listener) {
            return RegistrantAction.INSTANCE;
        }

        /**
         * The default implementation of the method {@link ApplicationLifecycleListener#onAttributionComplete}.
         */
        public static void attributionComplete(ApplicationLifecycleListener listener, Application application, LifecycleEvent event, boolean isFreshInstall) {
            // Only checks that application and event are non-null, throwing if either is null.
            // isFreshInstall and the listener are never read.
            Intrinsics.checkNotNullParameter(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(event, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
