/*
 * Starts the push engine once the user has given privacy consent, then connects the engine's
 * display path to whatever the host registered through the module registrar. onInit reads the SDK
 * version and app id from ServiceLocator, parses the app name as an integer, and starts PushEngine
 * with those values and a label built around the device manufacturer. It then looks up the
 * ModuleRegistrar while holding the registry's lock. If a ConfigRegistry was registered, it
 * installs a PushCallback that reads its channel and action callback from that registry; otherwise
 * it gives PushEngine a MessageHandler backed by ServiceFactories. ServiceLocator.registerModules
 * must have run first, or the lookup throws.
 */
package sdk.modules.push.plugin;

import android.app.Application;
import android.content.Context;

import lib.messaging.push.core.PushEngine;
import app.messaging.push.core.handler.MessageHandler;
import app.messaging.push.core.model.CardModel;
import app.messaging.push.core.model.MessageModel;
import lib.messaging.push.core.notification.CallbackRegistry;
import com.sdk.push.core.notification.PushCallback;
import com.sdk.push.core.notification.display.ChannelConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

import java.util.concurrent.locks.Lock;

import sdk.app.core.api.AppInfo;
import calmeTo.Na2t25st.Na2t25st.N2t2tttee.init.AppInitializer;
import sdk.app.core.host.StringDecoder;
import platform.app.lifecycle.ServiceRegistry;

public class AttributionInitializer extends AppInitializer {
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onInit(Application application) {
        // Both reads throw IllegalStateException if their setting is missing or is not an integer,
        // so start-up stops before the engine runs.
        int sdkVersion = ServiceLocator.getSdkVersion();
        int appId = ServiceLocator.getAppId();
        // The app name must be a plain integer string: "1024" gives 1024, while a name like "Demo"
        // gives null and aborts start-up.
        Integer appNameValue = StringsKt.toIntOrNull(getAppName(application));
        if (appNameValue == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}).toString());
        }
        PushEngine.start(sdkVersion, appNameValue, appId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getManufacturer(application) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The services map is shared with ServiceLocator.registerModules, which writes to it under
        // this same lock. A stored value of another type is treated as absent.
        Lock servicesLock = ServiceRegistry.INSTANCE.getServicesLock();
        servicesLock.lock();
        ModuleRegistrar registrar;
        try {
            Object service = ServiceRegistry.INSTANCE.getServices().get(ModuleRegistrar.class);
            registrar = (ModuleRegistrar) (!(service instanceof ModuleRegistrar) ? null : service);
        } finally {
            servicesLock.unlock();
        }
        if (registrar == null) {
            String qualifiedName = ModuleRegistrar.class.getName();
            throw new ServiceRegistry.RegistryException(qualifiedName);
        }
        // The cast assumes the registrar is the implementation that ServiceLocator.registerModules
        // builds; any other implementation fails here with a ClassCastException.
        ModuleRegistrarImpl impl = (ModuleRegistrarImpl) registrar;
        ConfigRegistry container = impl.getContainer();
        ServiceFactories factory = impl.getFactory();
        // A registered container takes priority, so the factory path is used only when no
        // ConfigRegistry was registered.
        if (container != null) {
            CallbackRegistry.register(new PushCallback() {
                @Override
                public ChannelConfig findChannel(int id) {
                    // The channel id is ignored, so every id gets the same ChannelConfig from the
                    // container's CallbackHolder.
                    return container.getConfig().getConfig();
                }

                @Override
                public void onAction(String title, String msg, boolean silent, String ext) {
                    // The callback is read on each action rather than captured once, so a callback
                    // set later through CallbackTarget still takes effect. If none is set, the
                    // action is dropped.
                    Function4<String, String, Boolean, String, Unit> callback = container.getConfig().getCallback();
                    if (callback != null) {
                        callback.invoke(title, msg, silent, ext);
                    }
                }
            });
        } else if (factory != null) {
            PushEngine.dispatchMessage(new MessageHandler() {
                @Override
                public void doHandle(MessageModel messageModel, CardModel cardModel, Context context) {
                    factory.createFactory().invoke(messageModel, cardModel, context);
                }

                @Override
                public int[] computeIds() {
                    // The app id is read again on every call, and this throws the same way as
                    // during start-up if the setting no longer parses.
                    int[] ids = {ServiceLocator.getAppId()};
                    return ids;
                }

                @Override
                public void handleFallback(MessageModel messageModel, CardModel cardModel, Context context) {
                    factory.createFallbackFactory().invoke(messageModel, cardModel, context);
                }
            });
        } else {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}).toString());
        }
    }

    public String getManufacturer(Context context) {
        return AppInfo.locator.getInstance().getManufacturer(context);
    }

    public String getAppName(Context context) {
        return AppInfo.locator.getInstance().getAppName(context);
    }
}
