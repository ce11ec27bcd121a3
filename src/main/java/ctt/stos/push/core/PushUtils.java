/*
 * Reads push settings from the push_global.prop asset through SdkFacade: the bind interval in
 * hours (default 8), the msg.del.day count (default 30), and the push host. When the config is
 * enabled, a non-empty config token replaces the host read from the asset.
 */
package ctt.stos.push.core;

import android.text.TextUtils;

import sdk.core.api.SdkFacade;

public class PushUtils {

    /**
     * Appends a number from 1 to incr, derived from the current time. Example: incr 2 gives
     * "push_host1" on an even millisecond count and "push_host2" on an odd one.
     */
    public static String withRandomSuffix(String host, int incr) {
        return host + randomInRange(incr, 1);
    }

    public static int randomInRange(int max, int min) {
        return (int) ((System.currentTimeMillis() % max) + min);
    }

    public static int getBindInterval() {
        String intervalStr = SdkFacade.getAssetProperty("push_global.prop", "bind.interval", null);
        // Missing, empty or non-integer values all fall back to 8.
        if (!TextUtils.isEmpty(intervalStr)) {
            int interval;
            try {
                interval = Integer.valueOf(intervalStr);
            } catch (Exception e) {
                interval = 8;
            }
            return interval;
        }
        return 8;
    }

    public static int getMsgDelDay() {
        String intervalStr = SdkFacade.getAssetProperty("push_global.prop", "msg.del.day", null);
        if (!TextUtils.isEmpty(intervalStr)) {
            int day;
            try {
                day = Integer.valueOf(intervalStr);
            } catch (NumberFormatException e) {
                day = 30;
            }
            return day;
        }
        return 30;
    }

    public static String getPushHost() {
        String host = SdkFacade.getAssetProperty(
                "push_global.prop",
                PushUtils.withRandomSuffix("push_host", 2),
                PushConfig.getConfigInfo().getToken()
        );
        String token = PushConfig.getConfigInfo()
                .getToken();
        // The config token replaces the asset value, and it is also the default the asset lookup
        // falls back to.
        if (PushConfig.getConfigInfo().isEnabled() &&
                (!TextUtils.isEmpty(token))) {
            host = token;
        }

        return host;
    }
}
