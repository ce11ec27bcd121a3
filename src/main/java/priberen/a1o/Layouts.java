/*
 * Exposes a single int constant that callers read without creating an instance.
 */
package priberen.a1o;

public final class Layouts {

    // Resource id.
    public static final int layoutId = 2131034118;
}
