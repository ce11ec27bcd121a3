package support.config.notify;

/**
 * Looks a field up in the remote configuration's JSON object under a key; null while there is none.
 */
public class NotificationConfig {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String lookup(String key, String field) {
            // Null is the default, returned when the key or field is missing.
            return platform.config.store.NotificationConfig.DEFAULT.resolve(key, field, null);
        }
    }
}
