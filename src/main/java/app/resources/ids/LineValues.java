/*
 * Six distinct int line value identifiers, declared as compile-time constants that are inlined
 * wherever read.
 */
package app.resources.ids;

public final class LineValues {
    public static final int lineWidth = 2131099930;
    public static final int lineStart = 2131099954;
    public static final int lineHeight = 2131099840;
    public static final int lineMain = 2131099957;
    public static final int lineSize = 2131099899;
    public static final int lineEnd = 2131099953;
}
