/*
 * Declares four int constants, each inlined by the compiler into code that reads it.
 */
package app.resources2;

public final class StringIds {

public static final int string01 = 2131821041;

public static final int string02 = 2131820551;

public static final int string03 = 2131821042;

public static final int string04 = 2131821029;

}
