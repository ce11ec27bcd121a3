/*
 * Builds and posts a system notification, and can mirror it as an in-app popup. Builder wraps a
 * Notification.Builder and resolves a notification channel on Android O and later. Its build()
 * applies pre-O priority and defaults, generates a heads-up view when popups are enabled, and
 * returns a NotificationPresenter holding the finished Notification and that view.
 * postNotification(id) hands the notification to the NotificationManager and, if popupEnabled is
 * set, queues showPopup() on the main thread. One popup is kept at a time; it dismisses itself 5
 * seconds after showing, and each drag restarts that countdown.
 */
package app.ads.notification.presenter;

import chatgpt.SmsLoginActivity;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import notification.popup.BasePopup;
import notification.popup.NotificationPopup;
import sdk.app.core.host.StringDecoder;

public class NotificationPresenter
{
    public Context context;

    public NotificationManager notificationManager;

    public Notification notification;

    /**
     * The heads-up view passed in from build(); it becomes the popup's content and may be null
     * when no view was set or generated.
     */
    public RemoteViews views;

    /**
     * Copied from Builder.popupEnabled by build(); when it is false, postNotification only posts
     * the system notification.
     */
    public boolean popupEnabled = false;

    public NotificationPopup dialog;

    /**
     * Bound to the main looper so that showPopup and the auto-dismiss timer run on the UI thread,
     * whichever thread posts the notification.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Posted as the 5 s timeout and removed again on dismissal or drag. The null check covers a
     * popup that was already dismissed and cleared.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (dialog != null)
                dialog.dismissWithAnimation();
        }
    };

    public NotificationPresenter(Context context, Notification notification, RemoteViews views)
    {
        this.context = context;
        this.notification = notification;
        this.views = views;
        // Resolved once here; postNotification relies on it being non-null.
        this.notificationManager = (NotificationManager) context.getSystemService(SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.NOTIFICATION_SERVICE));
    }

    public final void showPopup()
    {
        // A previous popup is replaced, not stacked: its listener is detached first so that its
        // onDismissed callback does not run when it is torn down.
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismissImmediately();
            dialog = null;
        }

        dialog = new NotificationPopup(context, views, notification);

        dialog.setOnDismissListener(new BasePopup.OnDismissedListener() {
            @Override
            public void onDismissed() {
                // Removing the view, clearing the field and cancelling the timer leave the
                // presenter ready for the next showPopup.
                dialog.removeFromWindow();
                dialog = null;
                handler.removeCallbacks(dismissRunnable);
            }
        });

        dialog.setStateDraggingListener(new NotificationPopup.OnDragStartListener() {

            @Override
            public void onDragStart() {
                // Each drag restarts the 5000 ms countdown: a drag 3 s after showing moves the
                // dismissal from 5 s to 8 s.
                handler.removeCallbacks(dismissRunnable);
                handler.postDelayed(dismissRunnable, 5000);
            }
        });
        dialog.show();
        // The countdown starts only after show(), so the popup stays up for 5 s unless it is
        // dragged or dismissed earlier.
        handler.postDelayed(dismissRunnable, 5000);
    }

    public void postNotification(int id)
    {
        // Posting again with the same id updates the existing system notification instead of
        // adding a second one.
        notificationManager.notify(id, notification);

        if (popupEnabled) {
            // Posted rather than called directly, so the popup is created on the main thread after
            // this method returns.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showPopup();
                }
            });
        }
    }

    /**
     * A fluent wrapper over Notification.Builder that also records the values build() and
     * ensureContentView() read later: the icon, title, text, heads-up view, priority and defaults.
     */
    public static class Builder
    {
        public final NotificationManager notificationManager;
        public int smallIconRes;
        public CharSequence contentTitle;
        public CharSequence contentText;
        /**
         * build() copies contentView onto the notification only when this flag is true;
         * useBigContentView gates bigContentView the same way.
         */
        public boolean useContentView = false;
        public RemoteViews contentView;
        public boolean useBigContentView = false;
        public RemoteViews bigContentView;
        public RemoteViews headsUpView;
        public Notification notification;
        /**
         * -1 marks defaults and priority as unset; build() then applies DEFAULT_ALL and
         * PRIORITY_HIGH on API 21–25.
         */
        public int defaults = -1;
        public int priority = -1;
        public NotificationPresenter presenter;

        public Context context;
        /**
         * Copied into the presenter by build(), and also makes build() generate a heads-up view
         * when none was set.
         */
        public boolean popupEnabled = false;
        public Notification.Builder builder;

        public Builder(Context context, String channelId)
        {
            // Keeps the application context, so the builder and the presenter it creates hold no
            // Activity.
            this.context = context.getApplicationContext();
            notificationManager = (NotificationManager) this.context.getSystemService(SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.NOTIFICATION_SERVICE));

            // On O and later every notification needs a channel. An empty channelId selects a
            // built-in decoded channel; otherwise the given id serves as both the id and the name.
            // The channel is created with IMPORTANCE_HIGH only if the manager does not already
            // have it. Before O, or when there is no manager, the builder has no channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
                if (TextUtils.isEmpty(channelId)) {
                    if (notificationManager.getNotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{})) == null)
                        createChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_HIGH);

                    builder = new Notification.Builder(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (notificationManager.getNotificationChannel(channelId) == null)
                        createChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);

                    builder = new Notification.Builder(this.context, channelId);
                }
            } else {
                builder = new Notification.Builder(this.context);
            }
        }

        /**
         * Reached only from the O+ branch of the constructor, which matches the TargetApi
         * annotation.
         */
        @TargetApi(Build.VERSION_CODES.O)
        public final void createChannel(String id, String name, int importance)
        {
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            notificationManager.createNotificationChannel(channel);
        }

        public Builder setVibratePattern(long[] pattern)
        {
            // On O and later vibration belongs to the channel, so the pattern goes to the channel
            // the manager returns for this builder's id. Before O, or with no channel id, it goes
            // to the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel channel = notificationManager.getNotificationChannel(getChannelId());
                if (channel != null)
                    channel.setVibrationPattern(pattern);
            } else {
                builder.setVibrate(pattern);
            }

            return this;
        }

        public Builder setProgress(int max, int progress, boolean indeterminate)
        {
            // Below ICS the progress call is skipped and the builder is left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                builder.setProgress(max, progress, indeterminate);

            return this;
        }

        public Builder setSmallIcon(int smallIconRes)
        {
            this.smallIconRes = smallIconRes;
            builder.setSmallIcon(smallIconRes);
            return this;
        }

        @Deprecated
        public Builder setPriority(int priority)
        {
            // Recording the value stops build() from replacing it with PRIORITY_HIGH.
            this.priority = priority;
            builder.setPriority(priority);
            return this;
        }

        public Builder setOngoing(boolean ongoing)
        {
            builder.setOngoing(ongoing);
            return this;
        }

        public Builder setWhen(long when)
        {
            // On N and later the timestamp is also switched on explicitly, not just set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                builder.setShowWhen(true);

            builder.setWhen(when);
            return this;
        }

        public Builder setContentIntent(PendingIntent pendingIntent)
        {
            builder.setContentIntent(pendingIntent);
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce)
        {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        public Builder setHeadsUpView(RemoteViews headsUpView)
        {
            // Kept in the field even below O, because build() assigns it directly to
            // notification.headsUpContentView on API 21 and later and passes it to the presenter
            // as the popup view.
            this.headsUpView = headsUpView;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                builder.setCustomHeadsUpContentView(headsUpView);
            return this;
        }

        public Builder setSubText(CharSequence summaryText)
        {
            // N and later show summaryText as sub text; older versions put it in the content-info
            // slot.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                builder.setSubText(summaryText);
            else
                builder.setContentInfo(summaryText);
            return this;
        }

        public Builder setSound(Uri sound)
        {
            // Same split as setVibratePattern: on O+ with a channel id the sound goes to the
            // channel, otherwise to the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel channel = notificationManager.getNotificationChannel(getChannelId());
                // The channel could be null.
                if (channel != null)
                    channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            } else {

                builder.setSound(sound);
            }

            return this;
        }

        public Notification getNotification()
        {
            // Null until build() has run; after that, the notification built last.
            return notification;
        }

        public Builder setGroup(String group)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH)
                builder.setGroup(group);
            return this;
        }

        public Builder setDefaults(int defaults)
        {
            // Recording the value stops build() from replacing it with DEFAULT_ALL on API 21–25.
            this.defaults = defaults;
            builder.setDefaults(defaults);
            return this;
        }

        public Builder setContentTitle(CharSequence contentTitle)
        {
            this.contentTitle = contentTitle;
            builder.setContentTitle(contentTitle);
            return this;
        }

        public Builder setContentText(CharSequence contentText)
        {
            this.contentText = contentText;
            builder.setContentText(contentText);
            return this;
        }

        public Builder setDeleteIntent(PendingIntent pendingIntent)
        {
            builder.setDeleteIntent(pendingIntent);
            return this;
        }

        public NotificationPresenter build()
        {
            // On API 21–25, unset priority and defaults fall back to PRIORITY_HIGH and
            // DEFAULT_ALL; from O onward the channel's importance governs instead.
            if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (priority == -1)
                    builder.setPriority(Notification.PRIORITY_HIGH);

                if (defaults == -1) {
                    builder.setDefaults(Notification.DEFAULT_ALL);
                }
            }

            if (popupEnabled) {
                // Must run before builder.build() so that on O+ the generated view reaches
                // setCustomHeadsUpContentView.
                ensureContentView();
            }
            notification = builder.build();

            // These direct assignments overwrite whatever the builder placed in the same fields.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                notification.headsUpContentView = headsUpView;

            if (useContentView)
                notification.contentView = contentView;

            if (useBigContentView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                notification.bigContentView = bigContentView;

            // The presenter receives the heads-up view as its popup content, which stays null when
            // popups are off and no view was set.
            presenter = new NotificationPresenter(context, notification, headsUpView);
            presenter.popupEnabled = popupEnabled;
            return presenter;
        }

        // Builds a simple heads-up view from the icon, title and text when none was set.
        public final void ensureContentView()
        {
            // An explicit heads-up view takes precedence. With smallIconRes still 0, its unset
            // value, nothing is generated, so the popup may end up with no view.
            if (headsUpView != null)
                return;

            if (smallIconRes == 0)
                return;

            RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.notificationLayout);
            views.setImageViewResource(NotificationIds.iconId, smallIconRes);
            // The title and text are whatever was last set, and may be null.
            views.setTextViewText(NotificationIds.titleId, contentTitle);
            views.setTextViewText(NotificationIds.contentTextId, contentText);

            setHeadsUpView(views);
        }

        public String getChannelId()
        {
            // On O+ this builds a whole Notification from the current state just to read its
            // channel id. Below O it returns "", which sends setVibratePattern and setSound to the
            // builder branch.
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? builder.build().getChannelId() : "";
        }
    }
}
