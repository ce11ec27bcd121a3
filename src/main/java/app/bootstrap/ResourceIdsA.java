/*
 * Holds two fixed integer resource ids, one for the app name and one for the icon.
 */
package app.bootstrap;

public final class ResourceIdsA {
  public static final int appNameRes = 2131820851;
  public static final int appIconRes = 2131821105;
}
