/*
 * Exposes twelve distinct fixed int constants by name, spanning 2131755009 to 2131755029 in no
 * particular order.
 */
package app.resources2;

public final class StringResources {
    /**
     * Each is inlined where it is used, so renumbering one requires recompiling its readers as
     * well.
     */
    public static final int stringId1 = 2131755017;
    public static final int stringId2 = 2131755009;
    public static final int stringId3 = 2131755020;
    public static final int stringId4 = 2131755023;
    public static final int stringId5 = 2131755019;
    public static final int stringId6 = 2131755029;
    public static final int stringId7 = 2131755024;
    public static final int stringLabel = 2131755022;
    public static final int stringId9 = 2131755025;
    public static final int stringId10 = 2131755018;
    public static final int stringHint = 2131755016;
    public static final int stringId12 = 2131755021;
}
