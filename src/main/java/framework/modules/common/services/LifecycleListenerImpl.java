/*
 * Implements the app lifecycle callbacks but leaves the creation, base-context and
 * privacy-agreement hooks empty. Only the attribution-complete event and the service-registration
 * hook go on, to helper routines in LifecycleListener. Any registration or attribution work
 * therefore happens in that helper, not in this class.
 */
package framework.modules.common.services;

import android.app.Application;

import platform.app.lifecycle.LifecycleEvent;
import platform.app.lifecycle.LifecycleListener;
import platform.app.lifecycle.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LifecycleListenerImpl implements LifecycleListener {
    @Override
    public void onCreate(Application app, boolean ifPrivacyAgreered, boolean isMainProcess) {
    }

    @Override
    public void onBaseContextAttached(Application app, boolean ifMultiProcess, boolean isMainProcess) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean isMainProcess) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isMainProcess) {
    }

    @Override
    public void onAttributionComplete(Application app, LifecycleEvent attribution, boolean isNew) {
        // The listener itself is passed along with the app, the event and the isNew flag, so the
        // helper receives everything this callback got.
        LifecycleListener.LifecycleListenerHelper.attributionComplete(this, app, attribution, isNew);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // The returned function is applied to a ServiceRegistry, and this class adds nothing of
        // its own to it.
        return LifecycleListener.LifecycleListenerHelper.serviceRegistrant(this);
    }
}
