/*
 * Connects the JPush SDK to the app: one callback registered with JPushInit forwards each push
 * event to the static listener when one is set. Custom messages are also parsed with MessageParser
 * and their arrival is reported through MessageDispatcher. Offline-message clicks are parsed from
 * their extras and reported as clicks. New tokens are compared with the stored JPush token and FCM
 * preference, then reported, stored and bound through PushBinder. Call init or init2 once the SDK
 * context is available.
 */
package app.messaging.push.core.callback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wasp.sdk.jpush.JCustomMessage;
import com.wasp.sdk.jpush.JNotificationMessage;
import com.wasp.sdk.jpush.JOfflineMessage;
import com.wasp.sdk.jpush.JPushCallback;
import com.wasp.sdk.jpush.JPushInit;

import ctt.stos.push.core.PushBinder;
import com.sdk.push.core.report.MessageDispatcher;
import app.messaging.push.core.model.MessageModel;
import app.messaging.push.core.parser.MessageParser;
import support.prefs.PushPreferences;
import belrovan.N2t2tttee.PushTokenStore;
import sdk.core.api.SdkFacade;

public class PushRegistry {
    /**
     * Set from outside and read through getListener on each event, so a listener set or cleared
     * after registration applies from the next event; while null, events are only handled
     * internally.
     */
    public static PushEventListener listener;

    /**
     * Registers one anonymous callback with the JPush singleton; init calls this right after
     * JPushInit is initialised.
     */
    public static void registerCallback() {
        JPushInit.getInstance().registerJPushCallback(new JPushCallback() {
            /**
             * 自定义消息回调.
             */
            @Override
            public void onCustomMessageArrived(Context context, JCustomMessage customMessage) {
                // The listener is told first, before any parsing, so it sees the raw message even
                // when parsing later rejects it.
                if (getListener() != null) {
                    getListener().onCustomMessageArrived(context, customMessage);
                }

                // msg stays null for an empty payload or when parseMessage rejects it, and then no
                // arrival is reported.
                MessageModel msg = null;
                String message = customMessage.message;
                if (message != null && !TextUtils.isEmpty(message)) {
                    msg = MessageParser.parseMessage(message);
                }
                if (msg != null) {
                    // prepare runs on the model before its messageId and sid are read for the
                    // arrival report.
                    msg.prepare();
                    MessageDispatcher.dispatchArrived(msg.messageId,msg.sid);
                }
            }
            /**
             * 展示通知消息回调.
             */
            @Override
            public void onNotifyMessageArrived(Context context, JNotificationMessage notifyMessage) {
                if (getListener() != null) {
                    getListener().onNotifyMessageArrived(context, notifyMessage);
                }
            }
            /**
             * 打开通知回调.
             */
            @Override
            public void onNotifyMessageOpened(Context context, JNotificationMessage message) {
                if (getListener() != null) {
                    getListener().onNotifyMessageOpened(context, message);
                }
            }
            @Override
            public void onMultiActionClicked(Context context, Intent intent) {
                if (getListener() != null) {
                    getListener().onMultiActionClicked(context, intent);
                }
            }
            /**
             * 点击离线消息的回调
             */
            @Override
            public void onOfflineMessageClicked(Context context, JOfflineMessage message) {
                if (getListener() != null) {
                    getListener().onOfflineMessageClicked(context, message);
                }
                // The unchecked parser always returns a model, so a click is reported even when
                // ids are missing, with whatever messageId and sid it could read from the extras.
                String data = message.msgExtras;
                MessageModel model = MessageParser.parseMessageUnchecked(data);
                // processBody is skipped when the body is empty.
                if (!TextUtils.isEmpty(model.body)) {
                    model.processBody();
                }
                MessageDispatcher.dispatchClicked(model.messageId,model.sid);
            }

            /**
             * 获取TOKEN的回调
             */
            @Override
            public void onNotifyTokenArrived(Context context, String token) {
                // An empty token is ignored entirely: nothing is reported, stored or bound.
                if (TextUtils.isEmpty(token)) {
                    return;
                }

                String oldJPush = PushTokenStore.getStoredToken();
                String oldFcmToken = PushPreferences.getString(SdkFacade.getContext(), "_fcm_token_jpush");
                // Reports the token when no JPush token is stored, when it differs from the stored
                // one, or when a non-empty stored FCM value differs from it; a token equal to both
                // stored values is not reported again.
                if (TextUtils.isEmpty(oldJPush) || !oldJPush.equals(token)
                        || (!TextUtils.isEmpty(oldFcmToken) && !oldFcmToken.equals(token))) {
                    MessageDispatcher.dispatchToken(token);
                }
                // Stores, clears the FCM value and binds whenever that value is empty or differs.
                // Example: stored token A, FCM value empty, new token A: nothing is reported, yet
                // this branch still runs, and since the value is cleared here each later non-empty
                // token takes it again.
                if (TextUtils.isEmpty(oldFcmToken) || !oldFcmToken.equals(token)) {
                    PushTokenStore.setStoredToken(token);
                    PushPreferences.putString("_fcm_token_jpush", "");
                    PushBinder.getInstance().bindToken(token);
                }
            }
        });
    }

    /**
     * JPush is initialised with the application context before the callback is registered.
     */
    public static void init() {
        JPushInit.getInstance().init(SdkFacade.getApplicationContext());
        registerCallback();
    }

    public static void init2() {
        init();
    }

    /**
     * May return null, which is why every forwarding call above checks it first.
     */
    public static PushEventListener getListener() {
        return listener;
    }
}
