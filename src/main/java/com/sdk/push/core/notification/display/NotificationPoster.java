/*
 * Builds a notification through NotificationPresenter's builder and posts it under the caller's
 * id; showNotification is the same call without a big picture. On Android 8 and later, a non-empty
 * channel id is set on the builder, and the given channel is created first when one is passed. A
 * priority above the default turns on the presenter's popup.
 */
package com.sdk.push.core.notification.display;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import app.ads.notification.presenter.NotificationPresenter;

/**
 * Posts a push notification through NotificationPresenter, creating its channel first; a high-priority one also
 * shows its floating copy.
 */
public class NotificationPoster {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void showNotification(Context context, int id, String title, String content, int smallIcon,
        Bitmap largeIcon, String ticker, PendingIntent intent, String channelId, NotificationChannel channel,
        int priority) {
        showPictureNotification(context, id, null, title, content, smallIcon, largeIcon, ticker, intent, channelId,
            channel, priority);
    }

    public static void showPictureNotification(Context context, int id, Bitmap picture, String title, String content,
        int smallIcon, Bitmap largeIcon, String ticker, PendingIntent intent, String channelId,
        NotificationChannel channel, int priority) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationPresenter.Builder builder = new NotificationPresenter.Builder(context, channelId);
        // Below Android 8 there are no channels, so the id and channel are ignored. With an empty
        // id, no channel is set or created even when a channel object is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(channelId)) {
            if (channel != null) {
                // Creating a channel that already exists does not change the importance the user
                // or app set before.
                manager.createNotificationChannel(channel);
            }
            builder.builder.setChannelId(channelId);
        }
        // The time stamp is the moment of posting, not the moment the message arrived.
        builder.setSmallIcon(smallIcon).setContentTitle(title).setContentText(content).setContentIntent(intent)
            .setPriority(priority).setWhen(System.currentTimeMillis());
        // Auto-cancel removes the notification when it is tapped.
        builder.builder.setLargeIcon(largeIcon).setTicker(ticker).setAutoCancel(true);
        if (picture != null) {
            builder.builder.setStyle(new Notification.BigPictureStyle().bigPicture(picture));
        }
        // For example, PRIORITY_HIGH (1) is above PRIORITY_DEFAULT (0) and enables the popup;
        // PRIORITY_DEFAULT itself does not.
        builder.popupEnabled = priority > Notification.PRIORITY_DEFAULT;
        NotificationPresenter presenter = builder.build();
        // The presenter looks its manager up under a name this build doesn't have.
        presenter.notificationManager = manager;
        presenter.postNotification(id);
    }
}
