/*
 * Seventeen distinct int color identifiers; as static final fields with literal values they are
 * inlined into callers at compile time, so changing one needs those callers recompiled.
 */
package app.resources.ids;

public final class ColorIds {
    public static final int colorWidth = 2131493741;
    /**
     * Values do not follow declaration order: colorEnd is one below colorBegin, so no code may
     * compute one id from another.
     */
    public static final int colorBegin = 2131493761;
    public static final int colorEnd = 2131493760;
    public static final int colorGap = 2131493765;
    public static final int colorItem = 2131493739;
    public static final int colorLineSpacing = 2131493764;
    public static final int colorMain = 2131493762;
    public static final int colorMeasure = 2131493793;
    public static final int colorAlign = 2131493792;
    public static final int colorAttach = 2131493786;
    public static final int colorAdd = 2131493778;
    public static final int colorCross = 2131493766;
    public static final int colorSpacing = 2131493787;
    public static final int colorSpan = 2131493781;
    public static final int colorSize = 2131493740;
    public static final int colorView = 2131493779;
    public static final int colorStart = 2131493783;
}
