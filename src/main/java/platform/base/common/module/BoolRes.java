/*
 * One boolean resource ID, a constant that javac inlines into callers.
 */
package platform.base.common.module;

public final class BoolRes {
  public static final int isTablet = 2131755134;
}
