/*
 * Receives the JPush events that PushRegistry forwards: custom pass-through messages, notification
 * arrival and opening, multi-action clicks and offline-message clicks, each together with the
 * Android Context the event arrived in.
 */
package app.messaging.push.core.callback;

import android.content.Context;
import android.content.Intent;

import com.wasp.sdk.jpush.JCustomMessage;
import com.wasp.sdk.jpush.JNotificationMessage;
import com.wasp.sdk.jpush.JOfflineMessage;

public interface PushEventListener {
    /**
     * 接收自定义消息(透传消息).
     */
    void onCustomMessageArrived(Context context, JCustomMessage customMessage);

    void onNotifyMessageArrived(Context context, JNotificationMessage notifyMessage);

    /**
     * 打开通知.
     */
    void onNotifyMessageOpened(Context context, JNotificationMessage message);

    void onMultiActionClicked(Context context, Intent intent);

    void onOfflineMessageClicked(Context context, JOfflineMessage joffline);
}
