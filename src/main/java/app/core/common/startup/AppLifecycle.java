/*
 * Drives app startup through platform lifecycle callbacks. While the base context is attached, it
 * sets up crash handling, the SDK facade and the label manager. onCreate registers SDK info,
 * starts event logging and configures the analytics client. Report and download setup waits for
 * privacy agreement in the main process. Sensors, attribution reporting and the app initializer
 * wait until attribution completes with COMPLETE in the main process.
 */
package app.core.common.startup;

import android.app.Application;

import app.core.common.info.AppInfo;
import app.core.common.startup.attribution.AttributionReporter;
import app.core.common.startup.config.StartupConfig;
import app.core.common.startup.init.AppInitializer;
import app.core.common.startup.tracking.sensors.SensorsDataSdk;
import sdk.app.core.host.StringDecoder;
import platform.app.lifecycle.LifecycleEvent;
import platform.app.lifecycle.LifecycleListener;
import platform.app.lifecycle.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lib.download.DownloadManager;
import lib.report.core.api.ReportSdk;

import daltarix.bridge.DaltarixCheck;

import sdk.analytics.core.AnalyticsClient;
import sdk.core.api.SdkFacade;
import app.info.BaseInfoProvider;
import app.info.EventLogger;
import sdk.core.info.SdkInfoRegistry;
import sdk.label.core.LabelManager;
import sdk.startup.core.StartupGuard;

public final class AppLifecycle implements LifecycleListener {

    /**
     * Configures and starts the report SDK and is called only from onPrivacyAgreementAgreed in the
     * main process. Key, secret and host come from SdkFacade, so SdkFacade.init in
     * onBaseContextAttached must already have run. preInit runs before init, and
     * LabelManager.start comes after the LabelManager.init done earlier.
     */
    public final void initReportSdk(Application application) {
        ReportSdk.Options options = new ReportSdk.Options(application);
        options.setAppKey(StringDecoder.decode(new byte[]{}
                , new byte[]{})
                + SdkFacade.getReportAppKey());
        options.setAppSecret(SdkFacade.getReportSecret());
        options.setHost(SdkFacade.getReportHost());
        ReportSdk.preInit(application
                , StringDecoder.decode(new byte[]{}
                , new byte[]{})
                , SdkFacade.getReportChannel());
        // The channel here comes from AppInfo, while preInit above used the report channel from
        // SdkFacade.
        ReportSdk.init(application
                , AppInfo.locator.get().getChannel(application)
                , false
                , options);
        LabelManager.start();
    }

    @Override
    public void onBaseContextAttached(final Application application
            , boolean isMainProcess
            , boolean isFirstStart) {
        // The crash handler is installed before any other startup step.
        crashreport.storage.CrashHandler.install(application);
        int buildNumber = AppInfo.locator.get().getBuildNumber(application);
        AppInfo appInfo = AppInfo.locator.get();
        // Version is passed as "versionName.revision"
        SdkFacade.init(application
                , buildNumber
                , appInfo.getVersionName(application) + "." + appInfo.getRevision(application)
                , false
                , AppInfo.locator.get().getPackageName(application)
                , AppInfo.locator.get().getAppName(application)
                , AppInfo.locator.get().getVersionCode(application));
        // AppLabel supplies the label, and the manager is started later in initReportSdk.
        LabelManager.init(application, new AppLabel(application));
    }

    @Override
    public void onCreate(final Application application
            , boolean isMainProcess
            , boolean isFirstStart) {
        StartupConfig.Companion.init(application);
        // The startup guard is disabled both at the start and at the end of this method.
        StartupGuard.setEnabled(false);
        SdkInfoRegistry.register(new AppSdkInfo(application));

        EventLogger.start(application
                , SessionInfoProvider.class);

        // The analytics key is set before the listener, and InfoCallback answers the client's
        // queries for names, user and session.
        AnalyticsClient.INSTANCE.setClientAnalyticKey(StringDecoder.decode(new byte[]{}
                , new byte[]{}));
        AnalyticsClient.INSTANCE
                .setClientAnalyticListener(new InfoCallback(application));

        StartupGuard.setEnabled(false);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return LifecycleListener.LifecycleListenerHelper.serviceRegistrant(this);
    }

    /**
     * Declining consent during creation triggers no setup, so the consent-gated SDKs stay off.
     */
    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(
            final Application application
            , final boolean isMainProcess) {
    }

    @Override
    public void onPrivacyAgreementAgreed(final Application application
            , final boolean isMainProcess) {
        if (isMainProcess) {
            SdkInfoRegistry.activate();
            // Built even when the download manager is skipped, because only DownloadManager.init
            // uses it.
            AdProviderConfig adProvider = new AdProviderConfig(application);
            if (!DaltarixCheck.isEnabled()) {
                DownloadManager.init(application, adProvider);
            }
            initReportSdk(application);
        }
    }

    @Override
    public void onAttributionComplete(final Application application
            , final LifecycleEvent attributionType
            , final boolean isMainProcess) {
        // The helper's default handling runs before this class's own work.
        LifecycleListener.LifecycleListenerHelper.attributionComplete(this
                , application
                , attributionType
                , isMainProcess);

        // Only COMPLETE in the main process starts sensors, attribution reporting and the app
        // initializer, in that order.
        if (attributionType == LifecycleEvent.COMPLETE
                && isMainProcess) {
            SensorsDataSdk.initialize(application);
            AttributionReporter.INSTANCE.report(application);
            AppInitializer.instance.initialize(application);
        }
    }

    /**
     * Supplies session, token and build values to EventLogger, which receives this class rather
     * than an instance. Each getter builds the same shape, the prefix between two decoded
     * fragments. It reads the context from SdkFacade because the class holds no application
     * reference.
     */
    public static final class SessionInfoProvider extends BaseInfoProvider {
        @Override
        public String getSessionId() {
            return StringDecoder.decode(new byte[]{}
                    , new byte[]{})
                    + AppInfo.locator.get()
                    .getPrefix(SdkFacade.getContext())
                    + StringDecoder.decode(new byte[]{}
                    , new byte[]{});
        }

        @Override
        public String getUserToken() {
            return StringDecoder.decode(new byte[]{}
                    , new byte[]{})
                    + AppInfo.locator.get()
                    .getPrefix(SdkFacade.getContext())
                    + StringDecoder.decode(new byte[]{}
                    , new byte[]{});
        }

        @Override
        public String getBuildId() {
            return StringDecoder.decode(new byte[]{}
                    , new byte[]{})
                    + AppInfo.locator.get()
                    .getPrefix(SdkFacade.getContext())
                    + StringDecoder.decode(new byte[]{}
                    , new byte[]{});
        }
    }
}
