/*
 * Responds to application lifecycle events to wire up shared services and to start components that
 * depend on privacy consent. The registry gets RegisterPrivacyService through
 * provideServiceRegistrant. Once the privacy agreement is accepted, the privacy controller, the
 * SDK and then the event tracker are initialised in that order. After attribution, the tracker is
 * reset at once if consent already exists; otherwise an agreement request runs on a background
 * task.
 */
package app.client.core.account;

import android.app.Application;

import platform.app.lifecycle.LifecycleEvent;
import platform.app.lifecycle.LifecycleListener;
import platform.app.lifecycle.ServiceRegistry;
import framework.modules.common.services.EventTracker;
import framework.modules.common.services.PrivacyController;
import app.main.core.sdk.SdkInitializer;
import sdk.core.api.SdkFacade;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import bolts.Task;

/**
 * 该类用于注册全局的单例服务，并在归因完成后处理隐私协议相关的初始化。
 */
final public class ServicesInitializer implements LifecycleListener {
    // 隐私协议尚未同意时，由 TaskRunner 调度执行
    public static final Unit requestPrivacyAgreement() {
        // InitTask and EmptyAction are passed as the request's two callbacks, so one outcome
        // resets the event tracker and the other does nothing.
        PrivacyController.locator.getInstance()
                .requestAgreement(SdkFacade.getContext(), InitTask.INSTANCE, EmptyAction.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return RegisterPrivacyService.INSTANCE;
    }

    @Override
    public void onCreate(
            Application application,
            boolean isMainProcess,
            boolean isTopActivityFocused) {
        // No Op.
    }

    @Override
    public void onBaseContextAttached(
            Application application,
            boolean isMainProcess,
            boolean isTopActivityFocused) {
        // No Op.
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(
            Application application,
            boolean isLastActivityOnStopped) {
        // No Op.
    }

    @Override
    public void onPrivacyAgreementAgreed(
            Application application,
            boolean isLastActivityOnStopped) {
        PrivacyController.locator.getInstance().init();
        // the pay SDK's host starts on this app's configuration, then the event tracker over it
        SdkInitializer.INSTANCE.init();
        // The tracker starts last, after the privacy controller and the SDK, and receives the
        // application as its argument.
        EventTracker.locator.getInstance().init(application);
    }

    @Override
    public void onAttributionComplete(
            Application application,
            LifecycleEvent attributionInfo,
            boolean isFromCache) {
        // The helper's shared attribution handling runs first, before the privacy check picks a
        // branch.
        LifecycleListener.LifecycleListenerHelper.attributionComplete(this, application, attributionInfo, isFromCache);

        if (PrivacyController.locator.getInstance().isPrivacyAgreed()) {
            EventTracker.locator.getInstance().reset();
        } else {
            // Task.callInBackground runs requestPrivacyAgreement off the calling thread, and the
            // Unit it returns is not used.
            Task.callInBackground(ServicesInitializer::requestPrivacyAgreement);
        }
    }
}
