/*
 * Turns a notification click into an action. handleClick reads the extras that the notification's
 * intent carries. For an FCM console message it instead rebuilds them from the card in the body.
 * It then reports the click and drops clicks whose notify id is in the registry's suppressed set.
 * Next it routes the link by prefix: app links go to the host callback, store links to the store
 * app, web links to the callback or a browser, and anything else to a generic view intent. Each
 * route logs an analytics event. A ClickActivity is finished before most exits.
 */
package com.sdk.push.core.notification.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashSet;

import ctt.stos.push.core.PushConfig;
import app.messaging.push.core.model.CardModel;
import app.messaging.push.core.model.MessageModel;
import com.sdk.push.core.notification.ClickActivity;
import com.sdk.push.core.notification.PushCallback;
import com.sdk.push.core.notification.PushRegistry;
import app.messaging.push.core.parser.CardParser;
import com.sdk.push.core.report.MessageDispatcher;

/**
 * Handles a click on a push notification.
 */
public class ActionHandler {

    public static final String TAG = "ctt.stos.Na2t25st.Na2t25st.Zennolor.g2iaao21.tgoV5ooie";

    /**
     * NEW_TASK is needed because the context may not be an activity. A missing handler or any
     * other launch failure is swallowed, so the click flow continues.
     */
    public static void openUrl(Context context, String path) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri pathUri = Uri.parse(path);
        intent.setData(pathUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception exception) {
            // ignore
        }
    }

    public static void handleClick(Context context) {
        // ClickActivity passes itself here. isClickActivity decides whether this method closes the
        // activity on exit, so other host activities are left open.
        Activity activity = (Activity) context;
        boolean isClickActivity = activity instanceof ClickActivity;
        Bundle extras = activity.getIntent().getExtras();

        if (extras == null) {
            if (isClickActivity) {
                activity.finish();
            }
            return;
        }
        // These keys match those written by NotificationHelper.buildIntent: title, notify id,
        // link, message id, category, and the serialized message in extra_arg4.
        String title = extras.getString("extra_arg1");
        int actionType = extras.getInt("extra_arg2");
        String path = extras.getString("extra_uri");
        String id = extras.getString("extra_id");
        String category = extras.getString("extra_arg3");
        String template = extras.getString("extra_arg4");
        // type stays empty for the SDK's own notifications and is sent along with the click
        // report.
        String type = "";

        // When google.message_id is present, FCM posted the notification itself, so the SDK keys
        // are absent. The values are rebuilt from the card parsed out of body and from the raw FCM
        // data keys.
        if (extras.getString("google.message_id") != null) { // FCM console notification
            type = "fcm_notification";
            String body = extras.getString("body");
            // A missing or unparseable body ends the click here without finishing the activity.
            if (body == null) {
                return;
            }
            CardModel card = CardParser.parseCard(body);
            if (card == null) {
                Log.w(TAG, "find fcm console notification body: " + body
                    + " parse error!");
                return;
            }
            title = card.getTitle();
            actionType = card.getNotifyId();
            path = card.getUri();

            id = extras.getString("messageId");
            category = extras.getString("sid");
            // The rebuilt MessageModel is serialized into template so that the suppression check
            // below sees the same form as an intent built by the SDK. Numeric fields are parsed
            // only when present.
            MessageModel messageModel = new MessageModel();
            messageModel.messageId = extras.getString("messageId");
            messageModel.sid = extras.getString("sid");
            messageModel.body = extras.getString("body");
            String time = extras.getString("time");
            if (time != null) {
                messageModel.time = Long.parseLong(time);
            }
            String module = extras.getString("module");
            if (module != null) {
                messageModel.module = Integer.parseInt(module);
            }
            String messageType = extras.getString("messageType");
            if (messageType != null) {
                messageModel.messageType = Integer.parseInt(messageType);
            }
            String validTime = extras.getString("validtime");
            if (validTime != null) {
                messageModel.validTime = Long.parseLong(validTime);
            }
            template = messageModel.serialize();
        }

        // The click is reported before the suppression and link checks, so suppressed or link-less
        // clicks still count. actionType carries the card's notify id as a string.
        MessageDispatcher.reportClicked(id, category, actionType + "", path, type);
        // The message is parsed again to reach its card's notify id. If either parse yields null,
        // the suppression check is skipped.
        MessageModel messageModel = MessageModel.deserialize(template);
        if (messageModel != null) {
            CardModel card = CardParser.parseCard(messageModel.body);
            if (card != null) {
                int notifyId = card.getNotifyId();
                HashSet<Integer> suppressedIds = PushRegistry.getSuppressedIds();
                // Notify id 0 is never suppressed. Example: with a suppressed set of {5, 9}, a
                // card with notify id 9 ends here and opens nothing.
                if (notifyId != 0 && suppressedIds != null) {
                    for (Integer suppressedId : suppressedIds) {
                        if (notifyId == suppressedId) {
                            if (isClickActivity) {
                                activity.finish();
                                return;
                            }
                            return;
                        }
                    }
                }
            }
        }

        // With no link there is nothing to open, so only the report above happens.
        if (path == null || TextUtils.isEmpty(path)) {
            if (isClickActivity) {
                activity.finish();
            }
            return;
        }

        PushCallback callback = PushRegistry.getCallback();
        // Prefixes are checked in this order. A link that matches none of them falls to the last
        // branch.
        if (path.startsWith("xapplink:")) {
            Bundle openXALParam = new Bundle();
            openXALParam.putString("name_s", "_push");
            openXALParam.putString("action_s", "push_notify_click_xal");
            openXALParam.putString("container_s", category);



            // result_code_s records whether a host callback existed to take the app link. Without
            // a callback the link is not opened at all.
            if (callback == null) {
                openXALParam.putString("result_code_s", "false");
            } else {
                openXALParam.putString("result_code_s", "true");
                // Exceptions from host code are swallowed so that the event is still logged and
                // the activity is still finished.
                try {
                    callback.onAction(title, path, true, category);
                } catch (Exception exception) {
                    // ignore
                }
            }
            PushConfig.getInstance()
                .logEvent(67244405, openXALParam);

        } else if (path.startsWith("market://details?id=") || path.startsWith(
            "https://play.google.com/store/apps/details?id=")) {
            // Both market and web store links go to the store app through openStore.
            Bundle gpParam = new Bundle();
            gpParam.putString("name_s", "_push");
            gpParam.putString("action_s", "push_notify_click_gp");
            gpParam.putString("container_s", category);
            PushConfig.getInstance()
                .logEvent(67244405, gpParam);
            openStore(context, path);
        } else if (path.startsWith("http://") || path.startsWith("https://")) {

            Bundle httpParam = new Bundle();
            httpParam.putString("name_s", "_push");
            httpParam.putString("action_s", "push_notify_click_http");
            httpParam.putString("container_s", category);
            httpParam.putString("type_s", "http");
            // Web links go to the host when a callback exists, with isSch false, and otherwise to
            // a VIEW intent. result_code_s is true only in the callback case.
            if (callback == null) {
                httpParam.putString("result_code_s", "false");
                openUrl(context, path);
            } else {
                try {
                    callback.onAction(title, path, false, category);
                } catch (Exception exception) {
                    // ignore
                }
                httpParam.putString("result_code_s", "true");
            }
            PushConfig.getInstance()
                .logEvent(67244405, httpParam);
        } else {
            // Any other scheme is logged with the full path as type_s and opened with a generic
            // VIEW intent.
            Bundle otherParam = new Bundle();
            otherParam.putString("name_s", "_push");
            otherParam.putString("action_s", "push_notify_click_other");
            otherParam.putString("container_s", category);
            otherParam.putString("type_s", path);
            PushConfig.getInstance().logEvent(67244405, otherParam);
            openUrl(context, path);
        }

        // A ClickActivity has no UI of its own, so it is closed once the action has been launched.
        if (isClickActivity) {
            activity.finish();
        }
    }

    /**
     * The launch is limited to the com.android.vending package. If that app is missing,
     * startActivity throws, the exception is swallowed and nothing opens.
     */
    public static void openStore(Context context, String detail) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(detail));
        intent.setPackage("com.android.vending");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);

        } catch (Exception exception) {
            // ignore
        }
    }
}
