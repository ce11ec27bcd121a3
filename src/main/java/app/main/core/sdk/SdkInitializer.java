/*
 * Builds an AppConfig, registers it with SdkHost, then starts the pay SDK through CrashInfoFactory
 * using the host's instance. The config is set before CrashInfoFactory.companion.init runs, so
 * startup sees it on the host. Most getters query the AppInfo, PrivacyController or
 * AttributionProvider locators at call time, using the Application captured at init, so they
 * report current values rather than a snapshot. A handful defer to AppConfig.ConfigDefaults or the
 * static sdk.core.api.SdkFacade. What each getter returns is decided by the locator call it makes,
 * not by its name.
 */
package app.main.core.sdk;

import android.app.Application;
import android.content.Context;

import app.bootstrap.AppConfig;
import vendor.paysdk.core.Range;
import app.bootstrap.SdkHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import platform.app.lifecycle.LifecycleEvent;
import sdk.app.core.host.StringDecoder;
import calmeTo.Na2t25st.Na2t25st.dialog.ResourceIdsD;
import sdk.app.core.api.AppInfo;
import framework.modules.common.services.AttributionProvider;
import framework.modules.common.services.PrivacyController;

public final class SdkInitializer {
    public static final SdkInitializer INSTANCE = new SdkInitializer();

    public final void init() {
        // The Application is captured once here and reused by every getter of the anonymous config
        // below.
        final Application application = sdk.core.api.SdkFacade.getApplication();
        SdkHost.INSTANCE.setAppConfig(new AppConfig() {
            @Override // app.bootstrap.AppConfig
            public String getPublicKey() {
                return AppInfo.locator.getInstance().getPublicKey(application);
            }

            @Override // app.bootstrap.AppConfig
            public String getDomain() {
                return AppInfo.locator.getInstance().getDomain(application);
            }

            @Override // app.bootstrap.AppConfig
            public String getDefaultUrl() {
                // Joins a decoded prefix with the same domain value getDomain returns, so both
                // follow the same AppInfo source.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + AppInfo.locator.getInstance().getDomain(application);
            }

            @Override // app.bootstrap.AppConfig
            public String getRegion() {
                return AppInfo.locator.getInstance().getRegion(application);
            }

            @Override // app.bootstrap.AppConfig
            public String getUserId() {
                // This returns AppInfo's device id, while getDeviceId further down returns
                // AppInfo's language value.
                return AppInfo.locator.getInstance().getDeviceId(application);
            }

            @Override // app.bootstrap.AppConfig
            public String getManufacturer() {
                return AppInfo.locator.getInstance().getManufacturer(application);
            }

            @Override // app.bootstrap.AppConfig
            public String getAppKey() {
                // Comes from PrivacyController's policy URL, not from AppInfo like its neighbours.
                return PrivacyController.locator.getInstance().getPolicyUrl();
            }

            @Override // app.bootstrap.AppConfig
            public String getChannel() {
                return AppInfo.locator.getInstance().getCountry(application);
            }

            @Override // app.bootstrap.AppConfig
            public String getPlatform() {
                return AppInfo.locator.getInstance().getBuildType(application);
            }

            @Override // app.bootstrap.AppConfig
            public String getAuthToken() {
                return AppInfo.locator.getInstance().getBrand(application);
            }

            @Override // app.bootstrap.AppConfig
            public String getLanguage() {
                return AppInfo.locator.getInstance().getDeviceModel(application);
            }

            @Override // app.bootstrap.AppConfig
            public String getDeviceId() {
                return AppInfo.locator.getInstance().getLanguage(application);
            }

            @Override // app.bootstrap.AppConfig
            public String getSessionId() {
                return AppInfo.locator.getInstance().getAppName(application);
            }

            @Override // app.bootstrap.AppConfig
            public String getVersionName() {
                return AppInfo.locator.getInstance().getAppVersion(application);
            }

            @Override // app.bootstrap.AppConfig
            public String getProductId() {
                return AppInfo.locator.getInstance().getProductName(application);
            }

            @Override // app.bootstrap.AppConfig
            public boolean isPrivacyAccepted() {
                return PrivacyController.locator.getInstance().isAccepted();
            }

            @Override // app.bootstrap.AppConfig
            public boolean isSandbox() {
                return PrivacyController.locator.getInstance().isDebug();
            }

            @Override // app.bootstrap.AppConfig
            public boolean isAutoSubmit() {
                // True only when the attribution service reports exactly LifecycleEvent.COMPLETE;
                // any other value gives false.
                return LifecycleEvent.COMPLETE == AttributionProvider.locator.getInstance().getAttributionService(application);
            }

            @Override // app.bootstrap.AppConfig
            public void loadWithCallback(Context context, String agreement, Function0<Unit> callback) {
                // The agreement is stored before the callback runs, so the callback sees the
                // updated preference; a null callback is allowed and simply skips the
                // notification.
                PrivacyController.locator.getInstance().setPreference(context, agreement);
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override // app.bootstrap.AppConfig
            public Range getRequestConfig() {
                // Delegates to the shared default, passing this config in.
                return AppConfig.ConfigDefaults.defaultConfig(this);
            }

            @Override // app.bootstrap.AppConfig
            public Integer getIconResId() {
                // A fixed resource id from ResourceIdsD rather than a locator lookup.
                return ResourceIdsD.ICON;
            }

            @Override // app.bootstrap.AppConfig
            public Integer getTimeout() {
                return AppConfig.ConfigDefaults.defaultTimeout(this);
            }

            @Override // app.bootstrap.AppConfig
            public boolean isTestMode() {
                return AppConfig.ConfigDefaults.defaultTestMode(this);
            }

            @Override // app.bootstrap.AppConfig
            public String getAppName() {
                // App name, version code and debug flag come from the static
                // sdk.core.api.SdkFacade, not from AppInfo.
                return sdk.core.api.SdkFacade.getAppName();
            }

            @Override // app.bootstrap.AppConfig
            public Integer getVersionCode() {
                return sdk.core.api.SdkFacade.getVersionCode();
            }

            @Override // app.bootstrap.AppConfig
            public boolean isDebug() {
                return sdk.core.api.SdkFacade.isDebugEnabled();
            }

            @Override // app.bootstrap.AppConfig
            public boolean isCacheEnabled() {
                return AppConfig.ConfigDefaults.defaultCacheEnabled(this);
            }
        });
        // the pay SDK's host starts on this configuration (sync, page pool)
        app.bootstrap.CrashInfoFactory.companion.init(SdkHost.INSTANCE.getInstance());
    }
}
