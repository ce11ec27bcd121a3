/*
 * Builds and posts notifications for parsed cards, along with the pending intents their clicks
 * fire. show first reports the notification as shown if notifications are enabled, then picks a
 * path by card style. Style 1 loads the card's picture and icon before building a picture or plain
 * notification. Style 2 posts a plain notification with a resource large icon. Other styles post
 * nothing. The channel and icons come from the host callback's ChannelConfig for the notify id,
 * falling back to a built-in default. Each notification carries a PendingIntent whose extras
 * ActionHandler reads on click.
 */
package com.sdk.push.core.notification.internal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.messaging.push.core.model.CardModel;
import app.messaging.push.core.model.MessageModel;
import com.sdk.push.core.notification.PushCallback;
import com.sdk.push.core.notification.PushRegistry;
import com.sdk.push.core.notification.display.ChannelConfig;
import com.sdk.push.core.notification.display.NotificationPoster;
import com.sdk.push.core.report.MessageDispatcher;
import app.shell.main.ui.host.ActivityProvider;
import sdk.core.api.SdkFacade;

public class NotificationHelper {

    /**
     * Returns false only for a null card and true otherwise, even when the style posts nothing.
     * The shown report depends on the enabled check, not on whether anything is posted.
     */
    public static boolean show(final Context context, final MessageModel message,
        CardModel card, final String id, final String category) {
        if (card == null) {
            return false;
        }
        final boolean notificationsEnabled = NotificationPoster.isNotificationEnabled(context);
        if (notificationsEnabled) {
            MessageDispatcher.reportShown(id, category,
                card.getNotifyId() + "", card.getUri());
        }

        int type = card.getStyle();

        // Example: style 1 posts only after Glide's callbacks return, style 2 posts right away,
        // and style 3 or any unknown style posts nothing.
        if (type == 1) {
            showBigPicture(context, message, card, id, category);
        } else if (type == 2) {

            showFallback(context, message, card, id, category);
        } else if (type == 3) {
            skip();
        }
        return true;
    }

    public static void skip() {
    }

    /**
     * Always uses the expanded content as the text, and always uses the config's large icon
     * resource, with no downloaded images.
     */
    public static void showFallback(final Context context, MessageModel message,
        CardModel card, String id, String category) {
        int notifyId = card.getNotifyId();
        String channelId;
        NotificationChannel channel;
        int smallIcon;
        Bitmap bitmap;
        PushCallback callback = PushRegistry.getCallback();
        ChannelConfig config = null;
        if (callback != null) {
            // The host may return a config for each notify id. A null result means defaultConfig
            // is used.
            config = callback.findChannel(notifyId);
        }
        if (config == null) {
            config = defaultConfig();
        }
        smallIcon = config.smallIcon;
        bitmap = BitmapFactory.decodeResource(context.getResources(), config.largeIconRes);
        String title = card.getTitle();
        String content = card.getExpandedContent();
        // A channel id and channel object are passed only on Android O and later, where channels
        // exist. Older releases get an empty id and a null channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = config.channelId;
            channel = (NotificationChannel) config.channel;
            NotificationPoster.showNotification(context, notifyId, title, content,
                smallIcon, bitmap, title, buildIntent(context, message, card, id, category),
                channelId, channel, card.getPriority());
        } else {
            NotificationPoster.showNotification(context, notifyId, title, content,
                smallIcon, bitmap, title, buildIntent(context, message, card, id, category), "",
                null, card.getPriority());
        }
    }

    public static void showBigPicture(final Context context, final MessageModel message,
        final CardModel card, final String id, final String category) {
        // The picture URL is the main image and the icon URL is the overlay, which
        // buildNotification uses as the large icon.
        ImageLoader.loadImage(context, card.getPictureUrl(), card.getIconUrl(),
            new ImageLoader.Callback() {
                @Override
                public void onImagesLoaded(Bitmap image, Bitmap overlay) {
                    buildNotificationImages(context, message, card, id, image, overlay, category);
                }
            });
    }

    public static void buildNotificationImages(Context context, MessageModel message,
        CardModel card, String id, Bitmap image, Bitmap overlay, String category) {
        buildNotification(context, message, card, id, image, overlay, category);
    }

    /**
     * The text is the expanded content when present, else the short content. The large icon is the
     * loaded overlay, else the config resource when it is non-zero, else null. With no main image
     * a plain notification is posted; otherwise a picture notification is posted.
     */
    public static void buildNotification(Context context, MessageModel messageModel,
        CardModel card, String messageId, Bitmap image, Bitmap overlay, String category) {
        String channelId;
        NotificationChannel channel;
        int icon;
        String title = card.getTitle();
        String content = card.getContent();
        String longContent = card.getExpandedContent();
        if (!TextUtils.isEmpty(longContent)) {
            content = longContent;
        }
        ChannelConfig config = null;
        int id = card.getNotifyId();
        PushCallback callback = PushRegistry.getCallback();
        if (callback != null) {
            config = callback.findChannel(id);
        }
        if (config == null) {
            config = defaultConfig();
        }
        Bitmap largeIcon = overlay;
        if (largeIcon == null && config.largeIconRes != 0) {
            largeIcon =
                BitmapFactory.decodeResource(context.getResources(), config.largeIconRes);
        }
        icon = config.smallIcon;
        // image is null when the picture download failed, so the notification falls back to the
        // plain layout.
        if (image == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelId = config.channelId;
                channel = (NotificationChannel) config.channel;
                NotificationPoster.showNotification(context, id, title, content, icon,
                    largeIcon, title,
                    buildIntent(context, messageModel, card, messageId, category), channelId, channel,
                    card.getPriority());
            } else {
                NotificationPoster.showNotification(context, id, title, content, icon, largeIcon,
                    title,
                    buildIntent(context, messageModel, card, messageId, category), "", null,
                    card.getPriority());
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelId = config.channelId;
                channel = (NotificationChannel) config.channel;
                NotificationPoster.showPictureNotification(context, id, image, title, content, icon,
                    largeIcon, title,
                    buildIntent(context, messageModel, card, messageId, category), channelId, channel,
                    card.getPriority());
            } else {
                NotificationPoster.showPictureNotification(context, id, image, title, content, icon,
                    largeIcon,
                    title,
                    buildIntent(context, messageModel, card, messageId, category), "", null,
                    card.getPriority());
            }
        }
    }

    /**
     * The small icon comes from SdkFacade.getPlatformId() and largeIconRes is left unset here. On
     * O and later the default also creates a "_push" channel with default importance.
     */
    public static ChannelConfig defaultConfig() {
        ChannelConfig config = new ChannelConfig();
        config.smallIcon = SdkFacade.getPlatformId();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            config.channelId = "_push";
            NotificationChannel channel = new NotificationChannel(config.channelId, "PUSH reminder",
                NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Prompt for updated");
            config.channel = channel;
        }
        return config;
    }


    /**
     * Targets the host's activity class from ActivityProvider, and NEW_TASK with CLEAR_TASK
     * replaces any existing task. messageModel must be non-null because it is serialized into
     * extra_arg4.
     */
    public static PendingIntent buildIntent(Context context, MessageModel messageModel,
        CardModel card, String id, String category) {
        Intent intent = new Intent(context, ActivityProvider.getActivityClass());
        Bundle bundle = new Bundle();
        bundle.putString("extra_id", id);
        bundle.putString("extra_arg1", card.getTitle());
        bundle.putInt("extra_arg2", card.getNotifyId());
        bundle.putString("extra_uri", card.getUri());
        bundle.putString("extra_arg3", category);
        bundle.putString("extra_arg4", messageModel.serialize());
        intent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
        int flags;
        // Flags depend on the API level. KitKat cancels and recreates a matching intent. Above R,
        // FLAG_IMMUTABLE is required, so it is combined with update. Other levels only update the
        // existing extras.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            flags = PendingIntent.FLAG_CANCEL_CURRENT;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // A fresh request code from IdGenerator keeps each notification's PendingIntent distinct,
        // so UPDATE_CURRENT never overwrites another notification's extras.
        return PendingIntent.getActivity(context, IdGenerator.nextId(0), intent, flags);
    }

}
