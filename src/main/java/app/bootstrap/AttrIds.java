/*
 * Holds two integer attribute ids, start and end, as constants.
 */
package app.bootstrap;

public final class AttrIds {
    public static final int startAttrId = 2130772020;
    public static final int endAttrId = 2130772021;
}
