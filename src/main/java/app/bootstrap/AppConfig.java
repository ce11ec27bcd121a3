package app.bootstrap;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sdk.app.core.host.StringDecoder;

public interface AppConfig {

    String getAppKey();

    String getAppName();

    String getVersionName();

    Integer getVersionCode();

    String getPlatform();

    String getChannel();

    String getLanguage();

    String getPublicKey();

    String getAuthToken();

    String getSessionId();

    String getUserId();

    String getDeviceId();

    String getRegion();

    boolean isDebug();

    boolean isTestMode();

    boolean isSandbox();

    String getDefaultUrl();

    String getDomain();

    String getProductId();

    RequestConfig getRequestConfig();

    boolean isCacheEnabled();

    boolean isAutoSubmit();

    Integer getTimeout();

    void loadWithCallback(Context context, String tag, Function0<Unit> callback);

    final class DefaultImpls {
        public static boolean isCacheEnabled(AppConfig config) {
            return true;
        }

        public static Integer getTimeout(AppConfig config) {
            return null;
        }

        /**
         * Calls loadWithCallback, dropping the callback when bit 4 of the mask is set.
         */
        public static void loadWithDefaults(AppConfig config, Context context, String tag, Function0 callback,
                int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            config.loadWithCallback(context, tag, (mask & 4) != 0 ? null : callback);
        }

        public static boolean isAutoSubmit(AppConfig config) {
            return true;
        }

        public static RequestConfig getRequestConfig(AppConfig config) {
            return null;
        }
    }
} // End of AppConfig
