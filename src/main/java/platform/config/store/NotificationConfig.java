package platform.config.store;

import android.text.TextUtils;

import org.json.JSONObject;

import sdk.service.config.RemoteConfig;

/**
 * Reads the remote configuration that the config SDK stored: a number under a key, or a field of the JSON object
 * under a key; the default while the configuration has none.
 */
public final class NotificationConfig {
    public static final NotificationConfig DEFAULT = new NotificationConfig();

    public int check(String key, int defaultValue) {
        String value = RemoteConfig.readPref(key, null);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // Surrounding spaces are allowed: "12" and " 12 " give 12, while "12a" gives the
            // default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String resolve(String key, String section, String defaultValue) {
        String value = RemoteConfig.readPref(key, null);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            // A missing field, or a stored value that isn't a JSON object, gives the default.
            return new JSONObject(value).optString(section, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
