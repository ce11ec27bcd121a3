package lib.messaging.push.core;

import app.messaging.push.core.handler.MessageHandler;
import ctt.stos.push.core.CoreProcessGuard;
import ctt.stos.push.core.PushBinder;
import ctt.stos.push.core.PushConfig;
import ctt.stos.push.core.PushManager;

/**
 * The push engine's entry: started with the app's push settings, it keeps them (PushConfig), starts the message
 * routing (PushManager), the token binding (PushBinder) and the push service (CoreProcessGuard); the handlers given to
 * dispatchMessage receive the messages.
 */
public final class PushEngine {

    public static void start(int sdkVersion, Integer appName, int appId, String startTag) {
        // Stored first, so anything started below that reads PushConfig sees these settings rather
        // than the disabled default. A null appName throws on unboxing.
        PushConfig.configInfo = new PushConfig.Info(sdkVersion, appName, appId, startTag, true);
        PushManager.getInstance().init();
        PushBinder.getInstance().init();
        CoreProcessGuard.startCoreIfNeeded();
    }

    public static void dispatchMessage(MessageHandler handler) {
        PushManager.getInstance().registerHandler(handler);
    }
}
