/*
 * Supplies its base class KeyboardUtils with type 7, a storage key prefixed by the current channel
 * name, a storage name and a source string.
 */
package app.analytics;

import app.sdk.info.util.ChannelInfo;

public class ApmSettings extends KeyboardUtils {
    public static ApmSettings create() {
        ApmSettings s = new ApmSettings();

        return s;
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public String getSettingsKey() {
        return ChannelInfo.getChannelName() + "_ap_sn_v1";
    }

    @Override
    public String getStorageName() {
        return "apm_sd";
    }

    @Override
    public String getSource() {
        return "mpasdk";
    }
}
