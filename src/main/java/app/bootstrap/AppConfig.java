/*
 * Declares the configuration a host supplies: identity, session, environment flags, URLs and a
 * load step that takes a completion callback. The default methods map other names onto the host's
 * getters, so getToken reads getAuthToken, getSecretKey reads getAppKey and getLayoutConfig
 * returns getRequestConfig. The nested holder classes give fixed static fallbacks for optional
 * members, and loadWithDefaults reaches loadWithCallback after masking the callback.
 */
package app.bootstrap;

import android.content.Context;

import app.sdk.core.LayoutConfig;
import vendor.paysdk.core.Range;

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

    /**
     * Implementations can receive a null callback when the call comes through
     * DefaultImpls.loadWithDefaults with the 4 bit of the mask set.
     */
    void loadWithCallback(Context context, String tag, Function0<Unit> callback);

    String getManufacturer();

    boolean isPrivacyAccepted();

    Integer getIconResId();

    // The SDK's parts call these under other names than the host's configuration gives them.
    default String getToken() {
        return getAuthToken();
    }

    default String getSessionKey() {
        return getSessionId();
    }

    default String getSecretKey() {
        return getAppKey();
    }

    default String getAppId() {
        // Ignores this config and reads the app id from the static SdkFacade, so every config
        // returns the same value.
        return sdk.core.api.SdkFacade.getAppId();
    }

    default String getHomeUrl() {
        return getDefaultUrl();
    }

    // Buying needs the privacy agreement; the host's loadWithCallback asks for it.
    default boolean isAuthorized() {
        return isPrivacyAccepted();
    }

    default boolean isAdFree() {
        return false;
    }

    /**
     * Returns the icon resource id as the background colour; both are Integer, so a null id passes
     * straight through.
     */
    default Integer getBackgroundColor() {
        return getIconResId();
    }

    default Integer getTextColor() {
        return null;
    }

    /**
     * Compiles only because RequestConfig is assignable to LayoutConfig; the request config object
     * is returned as the layout config.
     */
    default LayoutConfig getLayoutConfig() {
        return getRequestConfig();
    }

    default SdkHost getSession() {
        // Every config returns the one SdkHost.INSTANCE, whatever its own values.
        return SdkHost.INSTANCE;
    }

    // The default members under the names the host's configuration calls them.
    final class ConfigDefaults {
        public static Range defaultConfig(AppConfig config) {
            // Returns null for any config, so callers must handle a missing Range.
            return null;
        }

        public static Integer defaultTimeout(AppConfig config) {
            // Delegates to DefaultImpls.getTimeout, so the default timeout is null.
            return DefaultImpls.getTimeout(config);
        }

        public static boolean defaultTestMode(AppConfig config) {
            return false;
        }

        public static boolean defaultCacheEnabled(AppConfig config) {
            return DefaultImpls.isCacheEnabled(config);
        }

        public static void showMessage(AppConfig config, Context context, String tag, Function0 callback, int mask, Object marker) {
            // Despite its name, it only forwards to loadWithDefaults with the same mask and
            // marker.
            DefaultImpls.loadWithDefaults(config, context, tag, callback, mask, marker);
        }
    }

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
            // A non-null marker is rejected before any load happens, so only a call with a null
            // last argument proceeds.
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Example: mask 4 or 5 passes null as the callback, while mask 0 or 1 keeps the
            // caller's callback.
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
