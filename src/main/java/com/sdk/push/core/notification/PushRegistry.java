/*
 * Static holder for the host callback and for a set of notify ids whose clicks are ignored.
 * Setting the callback also passes a new PushHandler to the push engine.
 */
package com.sdk.push.core.notification;

import java.util.HashSet;

import lib.messaging.push.core.PushEngine;

public class PushRegistry {

    public static PushCallback callback;

    /**
     * Volatile so that a replaced set is seen across threads. The click handler reads it before
     * routing a link.
     */
    public static volatile HashSet<Integer> suppressedIds;


    public static void setCallback(PushCallback callback) {
        PushRegistry.callback = callback;

        PushEngine.dispatchMessage(new PushHandler());
    }

    public static PushCallback getCallback() {
        return callback;
    }

    public static HashSet<Integer> getSuppressedIds() {
        return suppressedIds;
    }

}
