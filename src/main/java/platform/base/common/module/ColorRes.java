/*
 * Two color resource IDs, constants that javac inlines into callers.
 */
package platform.base.common.module;

public final class ColorRes {
  public static final int primaryColor = 2131099734;

  public static final int accentColor = 2131099786;
}
