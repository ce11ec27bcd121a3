/*
 * Forty-one distinct int view identifiers, all compile-time constants inlined into readers, so a
 * switch over them has no duplicate labels and a changed value needs those callers recompiled.
 */
package app.resources.ids;

public final class ViewIds {
    public static final int widthLimit = 2131296463;
    public static final int index = 2131297016;
    public static final int addLine = 2131296704;
    /**
     * startSpacing begins a run of consecutive values scattered through the declarations:
     * startSpacing 2131297012, gapEnd 013, crossGap 014, gapStart 015, index 016 and container
     * 017.
     */
    public static final int startSpacing = 2131297012;
    public static final int attachView = 2131296717;
    public static final int alignItems = 2131296751;
    public static final int basisPercent = 2131296769;
    public static final int childIndex = 2131296753;
    public static final int crossGap = 2131297014;
    public static final int crossSize = 2131296703;
    public static final int direction = 2131296749;
    public static final int spanSize = 2131296758;
    public static final int divider = 2131296756;
    public static final int gap = 2131296701;
    public static final int gapEnd = 2131297013;
    public static final int gapStart = 2131297015;
    public static final int horizontal = 2131296752;
    public static final int lines = 2131296745;
    public static final int lineSpacing = 2131296700;
    public static final int mainSize = 2131296699;
    public static final int maxHeight = 2131296763;
    public static final int maxLines = 2131296765;
    public static final int measuredSpan = 2131296707;
    public static final int measureSize = 2131296746;
    /**
     * paddingStart and paddingEnd are 41 apart (2131296709 and 2131296750), and paddingTop and
     * paddingBottom differ by 12, so paired names carry no fixed offset.
     */
    public static final int paddingStart = 2131296709;
    public static final int paddingEnd = 2131296750;
    public static final int paddingBottom = 2131296929;
    public static final int paddingTop = 2131296941;
    public static final int itemCount = 2131296419;
    public static final int size = 2131296444;
    /**
     * start is one above end (2131296499 and 2131296498), so code must not assume end follows
     * start numerically.
     */
    public static final int start = 2131296499;
    public static final int end = 2131296498;
    public static final int measureCol = 2131296744;
    public static final int space = 2131296741;
    public static final int order = 2131296759;
    public static final int spanCount = 2131296942;
    public static final int itemView = 2131296706;
    public static final int alignLines = 2131296743;
    public static final int container = 2131297017;
    public static final int wrapMode = 2131297008;
    public static final int content = 2131296902;
}
