/*
 * Holds two int constants, 2131361795 and 2131361821, in a final class with no behavior.
 */
package app.resources.ids;

public final class Strings2 {
    public static final int res7F0A0003 = 2131361795;
    public static final int res7F0A001D = 2131361821;
}
