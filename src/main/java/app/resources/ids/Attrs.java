/*
 * Holds thirty-one int constants in a final class with no methods, so nothing here runs beyond
 * loading the values. Each is a static final primitive set from a literal, so javac copies the
 * number into any class that reads it, and a changed value reaches readers only after they are
 * recompiled. All values are distinct and lie between 2130968654 and 2130970110.
 */
package app.resources.ids;

public final class Attrs {
    public static final int item1 = 2130968746;
    public static final int item2 = 2130968654;
    public static final int item3 = 2130969269;
    public static final int item4 = 2130969250;
    public static final int item5 = 2130969251;
    public static final int item6 = 2130969076;
    public static final int item7 = 2130970074;
    public static final int item8 = 2130970063;
    public static final int item9 = 2130968941;
    public static final int item10 = 2130969976;
    /**
     * Of these values only 2130969340 also appears in Styleables, as an entry of list14; changing
     * it here does not change that array entry.
     */
    public static final int item11 = 2130969340;
    public static final int item12 = 2130969975;
    public static final int item13 = 2130969974;
    public static final int item14 = 2130968823;
    public static final int item15 = 2130968942;
    public static final int item16 = 2130969973;
    public static final int item17 = 2130969814;
    public static final int item18 = 2130968833;
    public static final int item19 = 2130969268;
    public static final int item20 = 2130969263;
    public static final int item21 = 2130968774;
    public static final int item22 = 2130968939;
    public static final int item23 = 2130968836;
    public static final int item24 = 2130970042;
    public static final int item25 = 2130969977;
    public static final int item26 = 2130968832;
    public static final int item27 = 2130968839;
    public static final int item28 = 2130970110;
    public static final int item29 = 2130968759;
    public static final int item30 = 2130968698;
    public static final int item31 = 2130968824;
}
