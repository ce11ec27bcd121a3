/*
 * Holds the view ids in that layout that NotificationPresenter.Builder fills with the small icon,
 * the title and the content text.
 */
package app.ads.notification.presenter;

public final class NotificationIds {
    public static final int titleId =
            2131297064
            ;

    public static final int iconId =
            2131296617
            ;

    public static final int contentTextId =
            2131297047
            ;
}
