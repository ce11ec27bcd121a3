/*
 * Exposes fifteen fixed int constants by name. All are distinct, lie between 2131165193 and
 * 2131165664, and are listed in no numeric order.
 */
package app.resources2;

public final class DimensionResources {
    /**
     * As compile-time constants these are copied into the classes that read them, so a changed
     * value takes effect only after those classes are recompiled.
     */
    public static final int dimensionId1 = 2131165206;
    public static final int dimensionId2 = 2131165193;
    public static final int dimensionId3 = 2131165664;
    public static final int dimensionId4 = 2131165661;
    public static final int dimensionId5 = 2131165226;
    public static final int dimensionId6 = 2131165663;
    public static final int dimensionId7 = 2131165243;
    public static final int dimensionId8 = 2131165225;
    public static final int dimensionId9 = 2131165660;
    public static final int dimensionId10 = 2131165244;
    public static final int dimensionId11 = 2131165239;
    public static final int dimensionId12 = 2131165245;
    public static final int dimensionId13 = 2131165207;
    public static final int dimensionId14 = 2131165194;
    public static final int dimensionId15 = 2131165238;
}
