/*
 * Hands out increasing request codes, restarting at 1 once sequence plus offset would reach
 * Integer.MAX_VALUE.
 */
package com.sdk.push.core.notification.internal;

public class IdGenerator {

    public static int sequence = 1;

    public static int nextId(int offset) {
        sequence++;
        if (sequence + offset < Integer.MAX_VALUE) {
            return sequence + offset;
        }
        sequence = 1;
        return 1;
    }
}
