/*
 * Holds two int constants, fixed once in the class's static initializer.
 */
package com.app.core;

public final class ColorIds {
    public static final int firstResId;
    public static final int secondResId;

    static {
        firstResId = 2131099807;
        secondResId = 2131099808;
    }
} // End of ColorIds
