/*
 * Holds one integer layout resource id as a compile-time constant.
 */
package app.bootstrap;

public final class LayoutIds {
    public static final int resourceId = 2131230830;
}
