package sdk.modules.push.plugin;

import sdk.core.api.SdkFacade;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.concurrent.locks.Lock;

import sdk.app.core.host.StringDecoder;
import platform.app.lifecycle.ServiceRegistry;

public final class ServiceLocator {
    public static final int getSdkVersion() {
        String resolve = SdkFacade.getStringOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        int i = 0;
        Integer intOrNull = StringsKt.toIntOrNull(resolve);
        if (intOrNull != null) {
            i = intOrNull.intValue();
        } else {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}).toString());
        }
        return i;
    }

    public static final void registerModules(ServiceRegistry serviceRegistry, Function1<? super ModuleRegistrar, Unit> callback1) {
        ModuleRegistrarImpl registrar = new ModuleRegistrarImpl();
        callback1.invoke(registrar);
        Lock lock = serviceRegistry.getServicesLock();
        lock.lock();
        try {
            ServiceRegistry.INSTANCE.getServices().put(ModuleRegistrar.class, registrar);
        } finally {
            lock.unlock();
        }
    }

    public static final int getAppId() {
        String resolve = SdkFacade.getStringOrDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        int i = 0;
        Integer intOrNull = StringsKt.toIntOrNull(resolve);
        if (intOrNull != null) {
            i = intOrNull.intValue();
        } else {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}).toString());
        }
        return i;
    }
}
