/*
 * Four view ID constants that javac inlines into callers, so changing them means recompiling the
 * classes that use them.
 */
package platform.base.common.module;

public final class IdRes {
  public static final int messageId = 2131297026;

  public static final int titleId = 2131296466;

  public static final int actionId = 2131297106;

  public static final int closeId = 2131296536;
}
