/*
 * Lifecycle listener that starts push only after the user accepts the privacy agreement, by
 * running AttributionInitializer on that event. The base-context, create and disagreement events
 * do nothing, so push stays off without consent. Attribution completion and the service registrant
 * are passed to the listener's shared helper.
 */
package sdk.modules.push.plugin;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sdk.app.core.host.StringDecoder;
import platform.app.lifecycle.LifecycleEvent;
import platform.app.lifecycle.LifecycleListener;
import platform.app.lifecycle.ServiceRegistry;

public final class AttributionPlugin implements LifecycleListener {
    @Override
    public void onBaseContextAttached(Application application, boolean hasInitialized, boolean isFreshInstall) {
    }

    @Override
    public void onCreate(Application application, boolean hasInitialized, boolean isFreshInstall) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean hasInitialized) {
        // A new initializer is created for each consent event; this listener keeps no state of its
        // own.
        new AttributionInitializer().initialize(application);
    }

    @Override
    public void onAttributionComplete(Application application, LifecycleEvent attributionInfo, boolean isFreshInstall) {
        LifecycleListener.LifecycleListenerHelper.attributionComplete(this, application, attributionInfo, isFreshInstall);
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean hasInitialized) {
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return LifecycleListener.LifecycleListenerHelper.serviceRegistrant(this);
    }

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
