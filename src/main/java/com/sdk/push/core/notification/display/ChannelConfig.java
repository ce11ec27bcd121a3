package com.sdk.push.core.notification.display;

/**
 * The notification channel that the app chooses for a push message (smallest form for the start; the push part's).
 */
public class ChannelConfig {
}
