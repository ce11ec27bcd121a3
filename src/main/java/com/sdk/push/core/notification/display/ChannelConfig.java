package com.sdk.push.core.notification.display;

/**
 * The notification channel and icons that the app chooses for a push message (PushCallback.findChannel).
 */
public class ChannelConfig {
    /**
     * smallIcon and largeIconRes hold drawable resource ids.
     */
    public int smallIcon;
    public int largeIconRes;
    public String channelId;
    /** A NotificationChannel from Android 8 on. */
    public Object channel;
}
