package sdk.modules.push.plugin;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sdk.app.core.host.StringDecoder;
import platform.app.lifecycle.LifecycleEvent;
import platform.app.lifecycle.LifecycleListener;
import platform.app.lifecycle.ServiceRegistry;

public final class AttributionPlugin implements LifecycleListener {
    @Override
    public void onBaseContextAttached(Application application, boolean z, boolean z2) {
    }

    @Override
    public void onCreate(Application application, boolean z, boolean z2) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean z) {
        new AttributionInitializer().initialize(application);
    }

    @Override
    public void onAttributionComplete(Application application, LifecycleEvent attributionInfo, boolean z) {
        LifecycleListener.LifecycleListenerHelper.attributionComplete(this, application, attributionInfo, z);
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean z) {
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return LifecycleListener.LifecycleListenerHelper.serviceRegistrant(this);
    }

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
