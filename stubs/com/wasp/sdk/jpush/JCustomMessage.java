package com.wasp.sdk.jpush;

/**
 * Stand-in for the JPush wrapper's custom (pass-through) message: its text.
 */
public class JCustomMessage {
    public String message;
}
