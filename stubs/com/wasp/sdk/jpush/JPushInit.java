package com.wasp.sdk.jpush;

import android.content.Context;

/**
 * Stand-in for the JPush wrapper com.wasp.sdk.jpush (a vendor SDK with its push service, not to be had): there is no
 * push server here, so nothing arrives by itself. A try or a test hands it a message with deliver, the JSON text that
 * the server sends as a custom message, and it passes that on to the registered callback as the service would.
 */
public class JPushInit {
    private static final JPushInit instance = new JPushInit();
    private Context context;
    private JPushCallback callback;

    public static JPushInit getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerJPushCallback(JPushCallback callback) {
        this.callback = callback;
    }

    /** Hands a custom message to the registered callback; false when the SDK has no callback yet. */
    public static boolean deliver(String message) {
        if (instance.callback == null || instance.context == null) {
            return false;
        }
        JCustomMessage customMessage = new JCustomMessage();
        customMessage.message = message;
        instance.callback.onCustomMessageArrived(instance.context, customMessage);
        return true;
    }
}
