package common.config.notify;

import sdk.service.config.RemoteConfig;

/**
 * Reads a label from the remote configuration, with a fallback while it has none.
 */
public class NotificationConfig {
    /**
     * Shared instance; the class holds no state of its own.
     */
    public static final NotificationConfig DEFAULT = new NotificationConfig();

    public String resolveLabel(String key, String fallback) {
        return RemoteConfig.readPref(key, fallback);
    }
}
