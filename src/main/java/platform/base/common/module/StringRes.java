/*
 * One string resource ID, a constant that javac inlines into callers.
 */
package platform.base.common.module;

public final class StringRes {
  public static final int appName = 2131821363;
}
