package stats.task;

import app.analytics.KeyboardUtils;
import app.sdk.info.util.ChannelInfo;

/**
 * One of the SDK's other record queues (type 3), triggered with the event queue.
 */
public class DelayedScheduler extends KeyboardUtils {
    public static DelayedScheduler create() {
        return new DelayedScheduler();
    }

    @Override
    public int getType() {
        // The type number sets this queue apart from the others shown.
        return 3;
    }

    @Override
    public String getSettingsKey() {
        // Per channel: channel "x" gives "x_ds_v1".
        return ChannelInfo.getChannelName() + "_ds_v1";
    }

    @Override
    public String getStorageName() {
        return "ds_sd";
    }

    @Override
    public String getSource() {
        return "ds";
    }
}
