/*
 * Registers PackageAppInfo as the AppInfo service in the shared registry, through the registrant
 * function it returns. That function performs the put while holding the registry's lock. Every
 * other lifecycle callback is empty, apart from attribution completion, which hands off to the
 * listener helper.
 */
package modules.feature.common.provider;

import android.app.Application;

import java.util.concurrent.locks.Lock;

import app.core.common.info.AppInfo;
import app.core.common.info.PackageAppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import platform.app.lifecycle.LifecycleEvent;
import platform.app.lifecycle.LifecycleListener;
import platform.app.lifecycle.ServiceRegistry;

/**
 * Registers the app's own values ({@link AppInfo}) that the startup code reads.
 */
public final class ProviderComponent implements LifecycleListener {
    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return registry -> {
            // The services map is shared, so the put is done under the registry's own lock. The
            // finally block releases the lock even if the put throws.
            Lock lock = registry.getServicesLock();
            lock.lock();
            try {
                registry.getServices().put(AppInfo.class, PackageAppInfo.INSTANCE);
            } finally {
                lock.unlock();
            }
            return Unit.INSTANCE;
        };
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isAgreed) {
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isAgreed) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
    }

    @Override
    public void onAttributionComplete(Application application, LifecycleEvent event, boolean isMainProcess) {
        // Forwards this listener and its arguments to the interface helper instead of handling
        // them here.
        LifecycleListener.LifecycleListenerHelper.attributionComplete(this, application, event, isMainProcess);
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
    }
}
