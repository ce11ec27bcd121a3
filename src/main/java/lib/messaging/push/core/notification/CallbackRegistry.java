package lib.messaging.push.core.notification;

import com.sdk.push.core.notification.PushCallback;

/**
 * Keeps the app's push callback (smallest form for the start; the push part's).
 */
public final class CallbackRegistry {
    private static volatile PushCallback callback;

    public static void register(PushCallback value) {
        callback = value;
    }
}
