/*
 * Sixteen distinct int string identifiers, kept as compile-time constants so callers refer to text
 * by name rather than by number.
 */
package app.resources.ids;

public final class StringIds {
    /**
     * Numeric order differs from declaration order: sizeText is 2131755108, widthLimitText 109,
     * endText 110 and startText 112, so neighbours here are not neighbours in value.
     */
    public static final int widthLimitText = 2131755109;
    public static final int attachViewText = 2131755645;
    public static final int addText = 2131755624;
    public static final int crossSizeText = 2131755618;
    public static final int gapText = 2131755613;
    public static final int startText = 2131755112;
    public static final int itemCountText = 2131755102;
    public static final int lineSpacingText = 2131755538;
    public static final int mainSizeText = 2131755537;
    public static final int measuredText = 2131755643;
    public static final int alignLinesText = 2131755657;
    public static final int paddingStartText = 2131755644;
    public static final int spacingText = 2131755646;
    public static final int itemViewText = 2131755629;
    public static final int sizeText = 2131755108;
    public static final int endText = 2131755110;
}
