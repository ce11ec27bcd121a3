package lib.messaging.push.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lib.messaging.push.core.handler.MessageHandler;

/**
 * The push engine's entry (smallest form for the start; the engine itself is the push part's): started with the
 * app's push ids, it keeps them and the handlers that its messages go to. This build has no push server, so no
 * message arrives.
 */
public final class PushEngine {
    private static volatile String tag;
    private static final List<MessageHandler> handlers = new CopyOnWriteArrayList<>();

    public static void start(int sdkVersion, Integer appName, int appId, String startTag) {
        tag = startTag;
    }

    public static void dispatchMessage(MessageHandler handler) {
        handlers.add(handler);
    }
}
