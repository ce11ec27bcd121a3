package ctt.stos.push.core;

import android.os.Bundle;

import crashreport.storage.EventLogger;

/**
 * The push engine's settings, given when it starts (PushEngine.start), and its event log.
 */
public class PushConfig {
    public static final PushConfig instance = new PushConfig();
    /**
     * Disabled default with zeros and an empty token until PushEngine.start replaces it. It is
     * volatile so other threads see the swap.
     */
    public static volatile PushConfigInfo configInfo = new Info(0, 0, 0, "", false);

    public static PushConfig getInstance() {
        return instance;
    }

    public static PushConfigInfo getConfigInfo() {
        return configInfo;
    }

    public void logEvent(int id, Bundle bundle) {
        EventLogger.logEvent(id, bundle);
    }

    /**
     * The version that messages must carry (as their module), the platform, the app's push id (the channel) and the
     * push host (the token); enabled once the engine has started.
     */
    public static class Info implements PushConfigInfo {
        public final int version;
        public final int platform;
        public final int channelId;
        public final String token;
        public final boolean enabled;

        /**
         * Fields are final, so settings change only by swapping a whole new Info into configInfo.
         */
        public Info(int version, int platform, int channelId, String token, boolean enabled) {
            this.version = version;
            this.platform = platform;
            this.channelId = channelId;
            this.token = token;
            this.enabled = enabled;
        }

        /**
         * Empty in the default Info; set from PushEngine.start's last argument.
         */
        @Override
        public String getToken() {
            return token;
        }

        @Override
        public int getVersion() {
            return version;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public int getPlatform() {
            return platform;
        }

        @Override
        public int getChannelId() {
            return channelId;
        }
    }
}
