/*
 * Static entry point that forwards most queries to the tracker held by Registry, and some to the
 * optional event dispatcher or event handler. One of the init overloads must run first, because
 * each one registers DefaultSdkInfo's instance as the tracker that every Registry.getTracker()
 * getter reads. Calls routed through the dispatcher or handler check for null first: they fall
 * back to a default value, read the asset file directly, or do nothing. The consent checks and
 * report settings do not touch the tracker.
 */
package sdk.core.api;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import analytics.sdk.core.prefs.DefaultSdkInfo;
import app.module.common.tables.PairTable;
import sdk.core.base.config.DefaultLegacyConfig;
import sdk.core.base.config.Registry;
import priberen.galnonix.device.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class SdkFacade {
    public interface MessageCallback {
        void onMessage(String message);
    }

    public interface EventCallback {
        void onEvent(String id, Map<String, String> arguments);
    }

    public static Application getApplication() {
        return Registry.getTracker().getApplication();
    }

    public static DefaultLegacyConfig getDefaultLegacyConfig() {
        return null;
    }

    public static String getSdkName() {
        return Registry.getTracker().getDeviceId();
    }

    public static String getDeviceId() {
        return Registry.getTracker().getDeviceId();
    }

    public static String getAppId() {
        return Registry.getTracker().getAppId();
    }

    /**
     * Readiness comes from PairTable.isValid alone, not from whether init has run.
     */
    public static boolean isReady() {
        return PairTable.isValid();
    }

    /**
     * Registers the callback for the given identifiers. With no dispatcher set, the registration
     * is dropped, and nothing here keeps it for later.
     */
    public static void notifyCallback(EventCallback callback, String... identifiers) {
        Registry.EventDispatcher dispatcher = Registry.getEventDispatcher();
        if (dispatcher != null) {
            dispatcher.registerEventListener(callback, identifiers);
        }
    }

    public static String getAppName() {
        return Registry.getTracker().getAppName();
    }

    /**
     * Returns defaultValue only when no dispatcher is set. When one is set, the dispatcher decides
     * the result.
     */
    public static String getStringOrDefault(String key, String defaultValue) {
        Registry.EventDispatcher dispatcher = Registry.getEventDispatcher();
        if (dispatcher != null) {
            return dispatcher.getString(key, defaultValue);
        }
        return defaultValue;
    }

    public static void registerResultListener(Registry.ResultListener listener) {
        Registry.addListener(listener);
    }

    /**
     * A dispatcher takes over the lookup completely. Without one, the properties file is read from
     * the app's assets on every call, with no caching.
     */
    public static String getAssetProperty(String filename, String propertyKey, String defaultValue) {
        Registry.EventDispatcher dispatcher = Registry.getEventDispatcher();
        if (dispatcher != null) {
            return dispatcher.getProperty(filename, propertyKey, defaultValue);
        }
        return readAssetProperty(filename, propertyKey, defaultValue);
    }

    // A property of an asset file; the default when the file or the property is missing.
    public static String readAssetProperty(String filename, String propertyKey, String defaultValue) {
        InputStream inputStream = null;
        try {
            // Opening the asset uses the tracker's context, so this path also needs init to have
            // run.
            inputStream = getContext().getAssets().open(filename);
            Properties properties = new Properties();
            properties.load(inputStream);
            // Example: for a file holding key=value, a propertyKey of key returns value. A key not
            // in the file returns defaultValue.
            return properties.getProperty(propertyKey, defaultValue);
        } catch (IOException e) {
            return defaultValue;
        } finally {
            // Runs after the result is chosen, on success and after an IOException alike.
            StreamUtils.closeQuietly(inputStream);
        }
    }

    /**
     * Without a registered handler the event is dropped without any signal to the caller.
     */
    public static void dispatchEvent(String id, int code, Bundle data) {
        Registry.EventHandler handler = Registry.getEventHandler();
        if (handler == null) return;
        handler.onEvent(id, code, data);
    }

    public static Context getContext() {
        return Registry.getTracker().getContext();
    }

    /**
     * This method and getApplicationContext both return the same context as getContext.
     */
    public static Context getAppContext() {
        return getContext();
    }

    public static Context getApplicationContext() {
        return getContext();
    }

    public static Registry.EventHandler getDefaultCallback() {
        return Registry.getEventHandler();
    }

    // Records carry the install's origin once its attribution is known.
    public static boolean shouldReportOrigin() {
        // Any origin type of zero or above enables origin reporting. Negative values disable it.
        return sdk.common.origin.OriginConfig.getOriginType() >= 0;
    }

    // Until the privacy agreement, the SDKs collect no device data.
    public static boolean isPrivacyMode() {
        // This is the exact negation of isCollectionAllowed, so the two methods never agree.
        return !app.info.util.ConsentChecks.isNetworkAllowed();
    }

    public static boolean isCollectionAllowed() {
        return app.info.util.ConsentChecks.isNetworkAllowed();
    }

    public static long getCacheSize() {
        return Registry.getTracker().getCacheSize();
    }

    public static String getCountryCode() {
        return Registry.getTracker().getSplitName();
    }

    public static int getVersionCode() {
        return Registry.getTracker().getVersionCode();
    }

    public static void notifyListener(MessageCallback callback, String... identifiers) {
        Registry.EventDispatcher dispatcher = Registry.getEventDispatcher();
        if (dispatcher != null) {
            dispatcher.registerListener(callback, identifiers);
        }
    }

    public static boolean isMainThread() {
        // Compares the main looper with the calling thread's looper. A thread without a looper
        // gets null and so counts as not the main thread.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static long getLastActiveTime() {
        return Registry.getTracker().getTotalMemory();
    }

    public static boolean isTrackingEnabled() {
        return Registry.getTracker().checkPackageMatch();
    }

    public static boolean isDebugEnabled() {
        return Registry.getTracker().isDebugEnabled();
    }

    public static boolean isOfflineMode() {
        return Registry.getTracker().isOfflineMode();
    }

    public static boolean isEnabled() {
        return Registry.getTracker().isAppInstalled();
    }

    public static boolean isNewInstall() {
        return Registry.getTracker().isDebugBuild();
    }

    public static String getBuildId() {
        return Registry.getTracker().getOsVersion();
    }

    public static int getPlatformId() {
        return Registry.getTracker().getIconRes();
    }

    /**
     * The tracker is registered before attach is called, so Registry already points at
     * DefaultSdkInfo while it attaches the context.
     */
    public static void init(Context context) {
        Registry.setTracker(DefaultSdkInfo.getInstance());
        DefaultSdkInfo.getInstance().attach(context);
    }

    public static List<String> getTags() {
        return Registry.getTracker().getTags();
    }

    public static String getChannel() {
        return Registry.getTracker().getChannelId();
    }

    public static String getServerUrl() {
        return Registry.getTracker().getServerUrl();
    }

    public static long getElapsedTime() {
        return Registry.getTracker().getAvailableMemory();
    }

    public static String getDeviceModel() {
        return Registry.getTracker().getDeviceModel();
    }

    public static String getAppName2() {
        return Registry.getTracker().getAppLabel();
    }

    public static long getInstallTime() {
        return Registry.getTracker().getInstallTime();
    }

    /**
     * Registers the tracker the same way as init(Context), but configures it through setup with
     * explicit app details instead of attach.
     */
    public static void init(Application application, int buildNumber, String version, boolean debug, String packageName, String appName, int versionCode) {
        Registry.setTracker(DefaultSdkInfo.getInstance());
        DefaultSdkInfo.getInstance().setup(application, buildNumber, version, debug, packageName, appName, versionCode);
    }

    // The report SDK's settings: this build has no key, secret or channel for it, so they are empty.
    public static String getReportAppKey() {
        // Like getReportSecret and getReportChannel, this returns an empty string rather than
        // null, so callers can use it without a null check.
        return "";
    }

    public static String getReportSecret() {
        return "";
    }

    // The address of the report server (event collection and remote configuration): the system property report.host,
    // which a try or a test sets (see the README's stand-ins); none by default.
    public static String getReportHost() {
        // The two-argument getProperty returns the empty default instead of null when the property
        // is unset. The property is read on each call, so a later System.setProperty takes effect
        // on the next call.
        return System.getProperty("report.host", "");
    }

    public static String getReportChannel() {
        return "";
    }
}
