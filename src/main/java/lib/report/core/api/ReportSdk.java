package lib.report.core.api;

import android.app.Application;

/**
 * The report SDK: pre-initialised with the app key and channel, then initialised with its options. This build has no
 * report server, so it only keeps them.
 */
public final class ReportSdk {
    private static volatile String appKey;
    private static volatile String channel;
    private static volatile Options options;

    public static void preInit(Application application, String key, String preChannel) {
        appKey = key;
        channel = preChannel;
    }

    public static void init(Application application, String initChannel, boolean debug, Options initOptions) {
        channel = initChannel;
        options = initOptions;
    }

    public static final class Options {
        public final Application application;
        private String appKey;
        private String appSecret;
        private String host;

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
