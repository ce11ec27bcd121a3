package analytics.sdk.core.device;

import android.content.Context;

import sdk.event.core.dispatch.EventDispatcher;

/**
 * Notes an app upgrade, found when the stored version code differs from the running one, as an event.
 */
public class UpgradeHandler {
    public static void onUpgrade(Context context) {
        EventDispatcher.getInstance().logEvent("app_upgrade");
    }
}
