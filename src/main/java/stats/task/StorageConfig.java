package stats.task;

import app.analytics.KeyboardUtils;
import app.sdk.info.util.ChannelInfo;

/**
 * One of the SDK's other record queues (type 5), triggered with the event queue.
 */
public class StorageConfig extends KeyboardUtils {
    public static StorageConfig create() {
        return new StorageConfig();
    }

    @Override
    public int getType() {
        // The type number sets this queue apart from the others shown.
        return 5;
    }

    @Override
    public String getSettingsKey() {
        // Per channel: channel "x" gives "x_sc_v1".
        return ChannelInfo.getChannelName() + "_sc_v1";
    }

    @Override
    public String getStorageName() {
        return "sc_sd";
    }

    @Override
    public String getSource() {
        return "sc";
    }
}
