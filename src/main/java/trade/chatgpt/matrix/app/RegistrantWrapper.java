/*
 * Wraps a service registrant so that, once the wrapped one has run, a fixed set of built-in
 * services is added and the module registration chain is started. The order is: the wrapped
 * registrant, then the status-bar registrar, then up to three singletons stored by interface type
 * in the shared services map, and finally ServiceLocator.registerModules with
 * ModuleRegistrationAction. Because the map is keyed by class, a later put replaces any service
 * the wrapped registrant stored under AppInfo, IdentityProvider or AttributionProvider.
 */
package trade.chatgpt.matrix.app;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sdk.app.core.host.AppConfig;
import sdk.app.core.host.DefaultAppInfo;
import sdk.app.core.host.StatusBarPadding;
import app.main.common.ObfuscatedStrings.dialog.PermissionLabels;
import framework.modules.common.services.AttributionProvider;
import sdk.app.core.api.AppInfo;
import framework.modules.common.services.IdentityProvider;
import platform.app.lifecycle.ServiceRegistry;
import sdk.modules.push.plugin.ServiceLocator;

public final class RegistrantWrapper extends Lambda<Unit> implements Function1<ServiceRegistry, Unit> {
    public final Function1<ServiceRegistry, Unit> original;

    public RegistrantWrapper(Function1<? super ServiceRegistry, Unit> original) {
        super( 1 );
        this.original = (Function1<ServiceRegistry, Unit>) original;
    }

    @Override
    public Unit invoke(ServiceRegistry serviceRegistry) {
        attachRegistrant( serviceRegistry );
        return Unit.INSTANCE;
    }

    // Each available built-in service is put into the registry while holding its lock.
    public final void attachRegistrant(ServiceRegistry serviceRegistry) {
        this.original.invoke( serviceRegistry );
        // The status-bar registrar is applied to the same registry straight after the wrapped
        // registrant.
        StatusBarPadding.INSTANCE.getRegistrar().invoke( serviceRegistry );
        DefaultAppInfo defaultAppInfo = DefaultAppInfo.INSTANCE;
        // When a singleton is null, its service is skipped rather than stored as null.
        if (defaultAppInfo != null) {

            // The lock is taken and released separately for each put, so another thread can see
            // the map with only some of the three entries.
            Lock servicesLock = serviceRegistry.getServicesLock();
            servicesLock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put( AppInfo.class, defaultAppInfo );
            } finally {
                servicesLock.unlock();
            }
        }
        PermissionLabels permissionLabels = PermissionLabels.INSTANCE;
        if (permissionLabels != null) {

            Lock servicesLock2 = serviceRegistry.getServicesLock();
            servicesLock2.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put( IdentityProvider.class, permissionLabels );
            } finally {
                servicesLock2.unlock();
            }
        }
        AppConfig appConfig = AppConfig.Holder.INSTANCE.getInstance();
        if (appConfig != null) {

            Lock servicesLock3 = serviceRegistry.getServicesLock();
            servicesLock3.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put( AttributionProvider.class, appConfig );
            } finally {
                servicesLock3.unlock();
            }
        }

        // Runs last, after all available services are already in the map.
        ServiceLocator.registerModules( serviceRegistry, ModuleRegistrationAction.INSTANCE );
    }
}
