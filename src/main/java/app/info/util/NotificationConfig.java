package app.info.util;

import sdk.core.api.SdkFacade;

/**
 * The event SDK's channel name, which prefixes its files and preferences: the app's package name.
 */
public class NotificationConfig {
    public static String getChannelName() {
        // Changing the package name moves every file and preference key this prefixes.
        return SdkFacade.getContext().getPackageName();
    }
}
