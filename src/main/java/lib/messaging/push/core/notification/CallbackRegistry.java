package lib.messaging.push.core.notification;

import com.sdk.push.core.notification.PushCallback;
import com.sdk.push.core.notification.PushRegistry;

/**
 * Takes the app's push callback: the notification side (PushRegistry) keeps it and posts the messages.
 */
public final class CallbackRegistry {

    public static void register(PushCallback value) {
        // The callback is passed straight on; this class keeps nothing.
        PushRegistry.setCallback(value);
    }
}
