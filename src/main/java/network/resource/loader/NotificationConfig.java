package network.resource.loader;

/**
 * Opens a resource to download (see {@link sdk.config.common.NotificationConfig}).
 */
public class NotificationConfig extends sdk.config.common.NotificationConfig {
    /**
     * Shared instance; this subclass adds nothing to its base class.
     */
    public static final NotificationConfig DEFAULT = new NotificationConfig();
}
