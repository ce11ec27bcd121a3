/*
 * One animation resource ID, a constant that javac inlines into callers.
 */
package platform.base.common.module;

public final class AnimRes {
  public static final int fadeIn = 2131230830;
}
