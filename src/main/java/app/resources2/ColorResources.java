/*
 * Exposes a single fixed int constant by name.
 */
package app.resources2;

public final class ColorResources {
    public static final int colorPrimary = 2131034112;
}
