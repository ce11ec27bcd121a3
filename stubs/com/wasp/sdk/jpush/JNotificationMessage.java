package com.wasp.sdk.jpush;

/**
 * Stand-in for the JPush wrapper's notification message, which the app only passes on.
 */
public class JNotificationMessage {
}
