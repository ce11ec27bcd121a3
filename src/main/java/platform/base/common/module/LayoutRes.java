/*
 * Two layout resource IDs, constants that javac inlines into callers.
 */
package platform.base.common.module;

public final class LayoutRes {
  public static final int webViewPageLayout = 2131492921;

  public static final int itemLayout = 2131492922;
}
