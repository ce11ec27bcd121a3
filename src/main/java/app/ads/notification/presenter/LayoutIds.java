/*
 * Holds the layout resource id that NotificationPresenter.Builder uses for its generated
 * RemoteViews.
 */
package app.ads.notification.presenter;

public final class LayoutIds {
    public static final int notificationLayout =
            2131493803
            ;
}
