/*
 * Seven distinct int dimension identifiers, declared as compile-time constants that are inlined
 * into classes reading them.
 */
package app.resources.ids;

public final class SizeIds {
    public static final int lineWidthDim = 2131231279;
    public static final int itemMargin = 2131231246;
    public static final int startDim = 2131231290;
    public static final int endDim = 2131231289;
    public static final int lineSizeDim = 2131231277;
    public static final int mainPadding = 2131231292;
    public static final int crossPadding = 2131231298;
}
