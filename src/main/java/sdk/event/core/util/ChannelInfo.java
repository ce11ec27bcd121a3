package sdk.event.core.util;

import app.info.util.NotificationConfig;

/**
 * The SDK's channel name under the name the event SDK uses.
 */
public class ChannelInfo extends NotificationConfig {
}
