/*
 * Each getter delegates to shared SDK or config state, so results depend on that being set up
 * first. Strings and longs come from the remote configuration, with the long parsed from its
 * string value, while ints come from the notification config.
 */
package priberen.a1o;

import platform.config.store.NotificationConfig;
import sdk.base.core.AppInfo;
import sdk.core.api.SdkFacade;
import sdk.service.config.RemoteConfig;

/**
 * The default settings source: names the app, and reads each setting from the remote configuration, with the given
 * fallback while it has none.
 */
public class DefaultInitCallback implements SettingsSource {
    @Override
    public String sourceName() {
        // Package name of the context SdkFacade holds.
        return SdkFacade.getContext().getPackageName();
    }

    @Override
    public String sourceVersion() {
        return AppInfo.getVersionName();
    }

    @Override
    public String sourceTag() {
        // Channel as reported by SdkFacade.
        return SdkFacade.getChannel();
    }

    @Override
    public int layoutId() {
        // Read on each call, so later changes to Layouts.layoutId are seen.
        return Layouts.layoutId;
    }

    @Override
    public String readString(String key, String fallback) {
        return RemoteConfig.readPref(key, fallback);
    }

    @Override
    public int readInt(String key, int fallback) {
        // Uses the notification config's default instance, not RemoteConfig like the string and
        // long readers.
        return NotificationConfig.DEFAULT.check(key, fallback);
    }

    @Override
    public long readLong(String key, long fallback) {
        try {
            // The fallback becomes the string default, so a missing key parses back to it;
            // surrounding whitespace is trimmed, so " 30 " gives 30.
            return Long.parseLong(RemoteConfig.readPref(key, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            // A non-numeric stored value such as "abc" yields the fallback.
            return fallback;
        }
    }

    @Override
    public int revision() {
        // Fixed at 0 for this source.
        return 0;
    }
}
