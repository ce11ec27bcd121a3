package stats.task;

import app.analytics.KeyboardUtils;
import app.sdk.info.util.ChannelInfo;

/**
 * One of the SDK's other record queues (type 4), triggered with the event queue.
 */
public class CrashInfo extends KeyboardUtils {
    public static CrashInfo create() {
        return new CrashInfo();
    }

    @Override
    public int getType() {
        // Each queue shown has its own type: 0, 2, 3, 4 and 5.
        return 4;
    }

    @Override
    public String getSettingsKey() {
        // Per channel: channel "x" gives "x_cr_v1".
        return ChannelInfo.getChannelName() + "_cr_v1";
    }

    @Override
    public String getStorageName() {
        return "cr_sd";
    }

    @Override
    public String getSource() {
        return "cr";
    }
}
