package lib.report.core.api;

import android.app.Application;

import sdk.core.base.config.Registry;
import sdk.service.config.ConfigDispatcher;
import sdk.service.config.DefaultConfig;
import sdk.service.config.RemoteConfig;

/**
 * The report SDK: pre-initialised with the app key and channel, then initialised with its options, which starts the
 * remote configuration.
 */
public final class ReportSdk {
    /**
     * These are volatile so values set during startup are visible to other threads.
     */
    private static volatile String appKey;
    private static volatile String channel;
    private static volatile Options options;

    /**
     * Only key and channel are stored here; nothing starts before init.
     */
    public static void preInit(Application application, String key, String preChannel) {
        appKey = key;
        channel = preChannel;
    }

    public static void init(Application application, String initChannel, boolean debug, Options initOptions) {
        // init's channel replaces the one given to preInit.
        channel = initChannel;
        options = initOptions;
        // Once agreed, the configuration starts: its reader answers the SDK's settings, the SDK's default settings
        // apply, then the first fetch from the report host.
        Registry.setEventDispatcher(ConfigDispatcher.INSTANCE);
        RemoteConfig.saveConfig(new DefaultConfig());
        RemoteConfig.getCachedMode();
    }

    public static final class Options {
        public final Application application;
        private String appKey;
        private String appSecret;
        private String host;

        /**
         * Only the application is required; key, secret and host stay null until set.
         */
        public Options(Application application) {
            this.application = application;
        }

        public void setAppKey(String value) {
            appKey = value;
        }

        public void setAppSecret(String value) {
            appSecret = value;
        }

        public void setHost(String value) {
            host = value;
        }
    }
}
