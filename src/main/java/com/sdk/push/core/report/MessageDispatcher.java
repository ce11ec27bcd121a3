/*
 * Turns push lifecycle events into Bundles sent through PushConfig.logEvent, all under the same
 * event code. Every bundle carries a fixed name, an action naming the event, a container and an
 * id. Individual methods add event-specific fields such as the notification id, URL, trigger or a
 * result code.
 */
package com.sdk.push.core.report;

import android.os.Bundle;

import ctt.stos.push.core.PushConfig;

/**
 * Reports what happens to push messages (arrived, shown, clicked), the push token and the token's binding, as the
 * push event.
 */
public class MessageDispatcher {

    public static void reportShown(String id, String category, String notifyId, String uri) {
        // For shown and clicked, the container is the category and the id is the message id.
        Bundle bundle = bundle("push_notify_show", category, id);
        bundle.putString("type_s", notifyId);
        bundle.putString("url_s", uri);
        PushConfig.getInstance().logEvent(67244405, bundle);
    }

    public static void reportClicked(String id, String category, String notifyId, String uri, String type) {
        Bundle bundle = bundle("push_notify_click", category, id);
        bundle.putString("type_s", notifyId);
        bundle.putString("url_s", uri);
        bundle.putString("trigger_s", type);
        PushConfig.getInstance().logEvent(67244405, bundle);
    }

    public static void dispatchArrived(String messageId, String sid) {
        // Arrival and offline click put the sid in the container field.
        PushConfig.getInstance().logEvent(67244405, bundle("push_arrive", sid, messageId));
    }

    public static void dispatchClicked(String messageId, String sid) {
        PushConfig.getInstance().logEvent(67244405, bundle("push_offline_click", sid, messageId));
    }

    public static void dispatchToken(String token) {
        // The token goes in the id field, with no container.
        PushConfig.getInstance().logEvent(67244405, bundle("push_token", null, token));
    }

    /** A step (2: binding the token) that the server accepted. */
    public static void logSuccess(int step, String token) {
        // The action name is built from the step, so step 2 gives "push_step_2"; a result of
        // "true" marks success.
        Bundle bundle = bundle("push_step_" + step, null, token);
        bundle.putString("result_code_s", "true");
        PushConfig.getInstance().logEvent(67244405, bundle);
    }

    public static void logFailure(int step, int status) {
        Bundle bundle = bundle("push_step_" + step, null, null);
        // The status is sent as text, so 500 becomes "500".
        bundle.putString("result_code_s", String.valueOf(status));
        PushConfig.getInstance().logEvent(67244405, bundle);
    }

    public static void logError(int step, Exception e) {
        Bundle bundle = bundle("push_step_" + step, null, null);
        // String.valueOf gives the exception's toString (class name and message), or "null" for a
        // null exception.
        bundle.putString("result_code_s", String.valueOf(e));
        PushConfig.getInstance().logEvent(67244405, bundle);
    }

    private static Bundle bundle(String action, String container, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("name_s", "_push");
        bundle.putString("action_s", action);
        // putString accepts null, so an absent container or id is stored under its key as null.
        bundle.putString("container_s", container);
        bundle.putString("id_s", id);
        return bundle;
    }
}
