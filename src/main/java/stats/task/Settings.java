package stats.task;

import app.analytics.KeyboardUtils;
import app.sdk.info.util.ChannelInfo;

/**
 * One of the SDK's other record queues (type 2), triggered with the event queue.
 */
public class Settings extends KeyboardUtils {
    public static Settings create() {
        return new Settings();
    }

    @Override
    public int getType() {
        // The type number sets this queue apart from the others shown.
        return 2;
    }

    @Override
    public String getSettingsKey() {
        // Per channel: channel "x" gives "x_st_v1".
        return ChannelInfo.getChannelName() + "_st_v1";
    }

    @Override
    public String getStorageName() {
        return "st_sd";
    }

    @Override
    public String getSource() {
        return "st";
    }
}
