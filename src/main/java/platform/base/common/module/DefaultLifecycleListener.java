/*
 * A LifecycleListener whose only work of its own is installing a DefaultDaoFactory into DaoManager
 * when the base context is attached. Attribution and the service registrant go to the
 * LifecycleListener helpers, and the other callbacks are empty.
 */
package platform.base.common.module;

import android.app.Application;

import data.db.dao.DaoManager;
import data.db.dao.DefaultDaoFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import platform.app.lifecycle.LifecycleEvent;
import platform.app.lifecycle.LifecycleListener;
import platform.app.lifecycle.ServiceRegistry;

@SuppressWarnings({"unused"})
public final class DefaultLifecycleListener implements LifecycleListener {

    @Override
    public void onCreate(Application application, boolean hasInitialized, boolean isFreshInstall) {
    }

    @Override
    public void onBaseContextAttached(Application application, boolean hasInitialized, boolean isFreshInstall) {
        // Runs on every call and passes a new factory each time.
        DaoManager.setDaoFactory(new DefaultDaoFactory());
    }

    @Override
    public void onAttributionComplete(Application application, LifecycleEvent event, boolean isFreshInstall) {
        // The helper only null-checks application and event, so this callback has no other effect.
        LifecycleListener.LifecycleListenerHelper.attributionComplete(this, application, event, isFreshInstall);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean hasInitialized) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean hasInitialized) { }

    /**
     * The default implementation.
     */
    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Yields the shared RegistrantAction.INSTANCE, which registers no service.
        return LifecycleListener.LifecycleListenerHelper.serviceRegistrant(this);
    }
}
