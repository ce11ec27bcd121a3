package app.sdk.info.util;

import app.info.util.NotificationConfig;

/**
 * The SDK's channel name under the name the reporters use.
 */
public class ChannelInfo extends NotificationConfig {
}
