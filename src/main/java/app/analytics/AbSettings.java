/*
 * Configures an EventReporter with type 1, a storage key built from the current channel name, and
 * "ab_ch" as the name of its handler thread.
 */
package app.analytics;

import app.sdk.info.util.ChannelInfo;

public class AbSettings extends EventReporter {
    public static AbSettings create() {
        AbSettings s = new AbSettings();

        return s;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public String getSettingsKey() {
        return ChannelInfo.getChannelName() + "_ab_el_v1";
    }

    @Override
    public String getChannelName() {
        return "ab_ch";
    }
}
