/*
 * Fourteen distinct int item identifiers held as compile-time constants, so a switch over them
 * compiles without duplicate case labels.
 */
package app.resources.ids;

public final class ItemIds {
    public static final int itemWidth = 2131821232;
    public static final int attach = 2131821355;
    public static final int itemCross = 2131821285;
    public static final int itemGap = 2131821275;
    public static final int itemMain = 2131821261;
    public static final int itemLine = 2131821279;
    public static final int itemBegin = 2131821240;
    public static final int itemView = 2131821293;
    public static final int itemSpan = 2131821294;
    public static final int itemSize = 2131821165;
    public static final int itemEnd = 2131821239;
    public static final int itemAdd = 2131821286;
    /**
     * itemHeight lies far below the other values, so these ids do not form one contiguous range.
     */
    public static final int itemHeight = 2131820941;
    public static final int itemStart = 2131821350;
}
