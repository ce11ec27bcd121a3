/*
 * Four int drawable identifiers, inlined as compile-time constants into any class that reads them.
 */
package app.resources.ids;

public final class DrawableRes {
    public static final int lineIcon = 2130837528;
    public static final int itemIcon = 2130837505;
    public static final int itemIconAlt = 2130837506;
    public static final int lineIconAlt = 2130837529;
}
