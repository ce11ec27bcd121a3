package trade.chatgpt.matrix.app;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sdk.app.core.host.AppConfig;
import modules.feature.common.config.DeviceInfoImpl;
import modules.feature.common.config.RegistrarProvider;
import app.main.common.ObfuscatedStrings.dialog.PermissionLabels;
import framework.modules.common.services.AttributionProvider;
import modules.feature.common.provider.DeviceInfoProvider;
import framework.modules.common.services.IdentityProvider;
import modules.framework.lifecycle.ServiceRegistry;
import sdk.modules.push.plugin.ServiceLocator;

public final class RegistrantWrapper extends Lambda implements Function1<ServiceRegistry, Unit> {
    public final Function1<ServiceRegistry, Unit> myOriginal;

    public RegistrantWrapper(Function1<? super ServiceRegistry, Unit> callback1) {
        super( 1 );
        this.myOriginal = (Function1<ServiceRegistry, Unit>) callback1;
    }

    @Override
    public Unit invoke(ServiceRegistry serviceRegistry) {
        attachRegistrant( serviceRegistry );
        return Unit.INSTANCE;
    }

    // Each available built-in service is put into the registry while holding its lock.
    public final void attachRegistrant(ServiceRegistry serviceRegistry) {
        this.myOriginal.invoke( serviceRegistry );
        RegistrarProvider.INSTANCE.getRegistrar().invoke( serviceRegistry );
        DeviceInfoImpl sDream = DeviceInfoImpl.INSTANCE;
        if (sDream != null) {

            Lock servicesLock = serviceRegistry.getServicesLock();
            servicesLock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put( DeviceInfoProvider.class, sDream );
            } finally {
                servicesLock.unlock();
            }
        }
        PermissionLabels pm = PermissionLabels.INSTANCE;
        if (pm != null) {

            Lock servicesLock2 = serviceRegistry.getServicesLock();
            servicesLock2.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put( IdentityProvider.class, pm );
            } finally {
                servicesLock2.unlock();
            }
        }
        AppConfig appConfig = AppConfig.INSTANCE.get();
        if (appConfig != null) {

            Lock servicesLock3 = serviceRegistry.getServicesLock();
            servicesLock3.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put( AttributionProvider.class, appConfig );
            } finally {
                servicesLock3.unlock();
            }
        }

        ServiceLocator.configure( serviceRegistry, ModuleRegistrationAction.INSTANCE );
    }
}
