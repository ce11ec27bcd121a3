/*
 * Holds a single int constant, spacingId, for other code to reference.
 */
package app.ads.notification.presenter;

public final class DimenIds {
    public static final int spacingId =
            2131165271
            ;
}
