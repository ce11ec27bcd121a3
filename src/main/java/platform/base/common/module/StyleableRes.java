/*
 * Holds eleven attribute IDs in the attrs array. The eleven int constants take each value from 0
 * to 10 exactly once, so each one names a single slot of attrs.
 */
package platform.base.common.module;

public final class StyleableRes {
  public static final int attrWidth = 1;

  public static final int attrMode = 4;

  public static final int attrRadius = 7;

  public static final int attrAlpha = 3;

  public static final int attrTint = 10;

  public static final int attrPadding = 8;

  public static final int attrHeight = 6;

  public static final int attrOffset = 9;

  public static final int attrColor = 2;

  public static final int attrIndex = 0;

  public static final int attrMargin = 5;

  public static final int[] attrs = {2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812};
}
