/*
 * Exposes twenty distinct fixed int constants by name. Nineteen of them lie between 2131492881 and
 * 2131492908; layoutId3 alone is 2131493834.
 */
package app.resources2;

public final class LayoutResources {
    /**
     * These values are inlined into the classes that read them by javac, so after any edit every
     * class that uses them must be recompiled.
     */
    public static final int layoutId1 = 2131492884;
    public static final int layoutId2 = 2131492881;
    /**
     * Lies 926 above the highest of the other values here, outside the tight run the rest form.
     */
    public static final int layoutId3 = 2131493834;
    public static final int layoutId4 = 2131492904;
    public static final int layoutId5 = 2131492905;
    public static final int layoutId6 = 2131492903;
    public static final int layoutId7 = 2131492900;
    public static final int layoutId8 = 2131492893;
    public static final int layoutId9 = 2131492902;
    public static final int layoutId10 = 2131492896;
    public static final int layoutId11 = 2131492908;
    public static final int layoutId12 = 2131492906;
    public static final int layoutId13 = 2131492892;
    public static final int layoutId14 = 2131492899;
    public static final int layoutId15 = 2131492897;
    public static final int layoutId16 = 2131492895;
    public static final int layoutItem = 2131492898;
    public static final int layoutId18 = 2131492886;
    public static final int layoutId19 = 2131492883;
    public static final int layoutMain = 2131492894;
}
