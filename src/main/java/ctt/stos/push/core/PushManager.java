/*
 * Receives push broadcasts and routes each message to a handler. The receiver loads stored
 * messages, or reads a clicked message, on the single executor. It then posts them to mainHandler
 * as what 101 or 102, so handleMessages and handleClick run on the main thread. Both check the
 * message module against the config version and log event 67244405. They then pass the message and
 * its parsed card to the handler whose ids include the message id, or to the default handler.
 * registerHandler fills the handler set, and init must run before broadcasts can be delivered.
 */
package ctt.stos.push.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import sdk.core.api.SdkFacade;
import app.messaging.push.core.handler.MessageHandler;
import app.messaging.push.core.handler.MessageStore;
import app.messaging.push.core.model.CardModel;
import sdk.messaging.push.core.model.MessageIdInfo;
import app.messaging.push.core.model.MessageModel;
import app.messaging.push.core.parser.CardParser;
import support.util.SingletonHolder;
import priberen.galnonix.Na2t25st.executor.SingletonExecutor;

import java.util.HashSet;
import java.util.List;

public class PushManager {
    public int version = 0;
    /**
     * findRoute walks this set, whose iteration order is not defined, so when two handlers share
     * an id either one may be returned.
     */
    public HashSet<MessageHandler> handlers = new HashSet<MessageHandler>();
    /**
     * The first non-persistent handler registered; it takes messages whose ids no handler names.
     */
    public MessageHandler defaultHandler;
    public Handler mainHandler;
    /**
     * Set in the constructor; registerReceiver and the main-thread Handler both depend on it.
     */
    public Context appContext;
    public final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            // Only the action arrives here. The message list is read back from MessageStore, and a
            // null or empty result posts nothing.
            if ("com.example.push.onreceivemsg".equals(action)) {
                SingletonExecutor.getInstance().submit(new Runnable() {
                    @Override
                    public void run() {
                        List<MessageModel> messages = MessageStore
                                .loadMessages(context);
                        if (messages == null || messages.isEmpty()) {
                            return;
                        }

                        Message msg = new Message();
                        msg.what = 101;
                        msg.obj = messages;
                        if (mainHandler == null) return;
                        mainHandler.sendMessage(msg);
                    }
                });
            } else if ("com.example.push.onreceivemsg.click".equals(action)) {
                SingletonExecutor.getInstance().submit(new Runnable() {
                    @Override
                    public void run() {
                        // Clicks are forwarded only while tracking is enabled and once init has created mainHandler.
                        if (SdkFacade.isTrackingEnabled() && mainHandler != null) {
                            MessageModel model = intent.getParcelableExtra("CLICK_OBJ");
                            Message msg = Message.obtain();
                            msg.what = 102;
                            msg.obj = model;
                            mainHandler.sendMessage(msg);
                        }
                    }
                });
            }
        }
    };
    /**
     * Holds the route of the last click; handleMessages uses a local route instead.
     */
    public MessageHandler activeRoute;
    public static final SingletonHolder<PushManager> instanceHolder = new SingletonHolder<PushManager>() {
        @Override
        public PushManager create() {
            return new PushManager();
        }
    };

    public static PushManager getInstance() {
        return instanceHolder.get();
    }

    public PushManager() {
        appContext = SdkFacade.getAppContext();
    }

    public void init() {
        registerReceiver();
    }

    /**
     * A failed registration is retried once after unregistering the receiver; a second failure is
     * only printed.
     */
    public final void registerReceiver() {
        if (messageReceiver == null) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.push.onreceivemsg");
        filter.addAction("com.example.push.onreceivemsg.click");
        try {
            registerMessageReceiver(filter);
        } catch (Throwable t) {
            try {
                appContext.unregisterReceiver(messageReceiver);
                registerMessageReceiver(filter);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // The handler is created once, after the receiver is registered. Broadcasts that arrive
        // before that post nothing, because both executor tasks check mainHandler for null.
        if (mainHandler == null) {
            // Delivers received messages (101) and clicks (102) on the main thread
            mainHandler = new Handler(appContext.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 101:
                            handleMessages(appContext, (List<MessageModel>) msg.obj);
                            break;
                        case 102:
                            handleClick(appContext, (MessageModel) msg.obj);
                            break;
                        default:
                            break;
                    }
                }
            };
        }
    }

    private void registerMessageReceiver(IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED is available from API 33 and keeps other apps from delivering
        // these actions to this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            appContext.registerReceiver(messageReceiver, filter);
        }
    }

    /**
     * Click path: the matched route is stored in activeRoute, the click is logged, then
     * handleFallback (not handle) is called on the matched or default handler. Clicks from another
     * module version are ignored.
     */
    public final void handleClick(Context context, MessageModel model) {
        if (!isValidMessage(model)) {
            return;
        }

        activeRoute = findRoute(model.messageId);
        CardModel cardModel = CardParser.parseCard(model.body);

        if (model != null && !TextUtils.isEmpty(model.messageId)) {
            Bundle bundle = new Bundle();
            bundle.putString("name_s", "_push");
            bundle.putString("action_s", "push_cn_click");
            bundle.putString("trigger_s", String.valueOf(model.messageType));

            if (cardModel != null) {
                bundle.putString("type_s", cardModel.getType() + "");
                bundle.putString("url_s", cardModel.getUrl());
            }
            bundle.putString("container_s", model.sid);
            // Logged only when msgId is non-empty; type and url are added only when a card could
            // be parsed from the body.
            PushConfig.getInstance().logEvent(67244405, bundle);
        }

        // With no match and no default handler, the click is dropped after logging.
        if (null == activeRoute) {
            if (defaultHandler != null) {
                defaultHandler.handleFallback(model, cardModel, context);
            }
        } else {
            activeRoute.handleFallback(model, cardModel, context);
        }
    }

    /**
     * Processes the batch in order; a message whose module differs from the config version
     * is skipped.
     */
    public final void handleMessages(Context context, List<MessageModel> messages) {
        int size = messages.size();
        for (int i = 0; i < size; i++) {
            MessageModel model = messages.get(i);
            // While no handler is registered, every message is skipped without logging.
            if (model != null && (handlers.size() > 0 || defaultHandler != null)) {
                if (!isValidMessage(model)) {
                    continue;
                }

                MessageHandler route = findRoute(model.messageId);
                CardModel cardModel = CardParser.parseCard(model.body);

                // Only messages with a non-empty id are logged; routing happens either way.
                if (model != null && !TextUtils.isEmpty(model.messageId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name_s", "_push");
                    bundle.putString("action_s", "push_receive_message");
                    bundle.putString("trigger_s", String.valueOf(model.messageType));
                    if (cardModel != null) {
                        bundle.putString("type_s", cardModel.getType() + "");
                        bundle.putString("url_s", cardModel.getUrl());
                    }
                    bundle.putString("container_s", model.sid);
                    PushConfig.getInstance().logEvent(67244405, bundle);
                }

                if (null == route) {
                    if (defaultHandler != null) {
                        defaultHandler.handle(model, cardModel, context);
                    }
                } else {
                    route.handle(model, cardModel, context);
                }
            }
        }
    }

    /**
     * Reloads the config version on every call and stores it in the version field. Example: with
     * config version 3, module 3 is valid and module 2 is not.
     */
    public final boolean isValidMessage(MessageModel model) {
        if (null == model) {
            return false;
        }
        version = PushConfig.getConfigInfo().getVersion();
        return version == model.module;
    }

    /**
     * Every handler takes the messages whose ids it names; the first non-persistent one is
     * also the default, which takes the others.
     */
    public void registerHandler(MessageHandler handler) {
        if (handler != null) handlers.add(handler);
        if (handler != null && !handler.isPersistent() && defaultHandler == null) {
            defaultHandler = handler;
        }
    }

    /**
     * Returns null when the id cannot be parsed or parses to 0. Otherwise it returns the first
     * handler, in set order, whose getIds() contains the parsed id.
     */
    public final MessageHandler findRoute(String id) {
        MessageIdInfo idInfo = MessageIdInfo.parse(id);
        if (null == idInfo) {
            return null;
        }
        if (idInfo.getId() == 0) {
            return null;
        }
        for (MessageHandler handler : handlers) {
            for (int handledId : handler.getIds()) {
                if (handledId == idInfo.getId()) {
                    return handler;
                }
            }
        }
        return null;
    }


}
