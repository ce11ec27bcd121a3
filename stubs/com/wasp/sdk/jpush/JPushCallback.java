package com.wasp.sdk.jpush;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the JPush wrapper's callback: what the push service hands the app.
 */
public interface JPushCallback {
    void onCustomMessageArrived(Context context, JCustomMessage customMessage);

    void onNotifyMessageArrived(Context context, JNotificationMessage notifyMessage);

    void onNotifyMessageOpened(Context context, JNotificationMessage message);

    void onMultiActionClicked(Context context, Intent intent);

    void onOfflineMessageClicked(Context context, JOfflineMessage message);

    void onNotifyTokenArrived(Context context, String token);
}
