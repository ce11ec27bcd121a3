/*
 * Holds integer IDs for text views as static constants.
 */
package app.client.core.account;

/**
 * 视图 ID 常量
 */
final public class ResourceIds {
    public static final int introTextView;
    public static final int gettingStartedTextView;
    public static final int modernSlideSwipeTextView;
    public static final int onceTextView;
    public static final int infiniteSwipeTextView;
    public static final int sharpUiTextView;
    public static final int bounceTextView;
    public static final int summaryTextView;
    public static final int sessionTextView;
    public static final int effectiveTextView;

    static {
        // The values are assigned in a static initializer rather than at their declarations, so
        // they are not compile-time constants. Callers therefore read them at run time instead of
        // copying the numbers into their own code.
        introTextView = 2131296628;
        gettingStartedTextView = 2131296378;
        modernSlideSwipeTextView = 2131296772;
        onceTextView = 2131296802;
        infiniteSwipeTextView = 2131296683;
        sharpUiTextView = 2131297116;
        bounceTextView = 2131296774;
        summaryTextView = 2131296630;
        sessionTextView = 2131296571;
        effectiveTextView = 2131296773;
    }
}
