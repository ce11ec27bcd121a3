package com.wasp.sdk.jpush;

/**
 * Stand-in for the JPush wrapper's offline message: the extras of a notification that the service showed.
 */
public class JOfflineMessage {
    public String msgExtras;
}
