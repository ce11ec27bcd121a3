package app.main.core.sdk;

import android.content.Context;

import app.bootstrap.PageLoader;
import app.bootstrap.PaySession;
import vendor.paysdk.core.Range;
import vendor.paysdk.core.SdkClient;
import app.bootstrap.SdkHost;
import vendor.paysdk.core.listener.AdListener;

import sdk.app.core.host.StringDecoder;
import framework.modules.common.services.EventTracker;

public final class SdkFacade implements EventTracker {
    public static final SdkFacade INSTANCE;

    static {
        // Decoded at class load; the result is not kept.
        StringDecoder.decode(new byte[]{}, new byte[]{});
        INSTANCE = new SdkFacade();
    }

    @Override // framework.modules.common.services.EventTracker
    public void addListener(AdListener listener) {
        SdkHost.INSTANCE.getFacade().getSdkFacade().addListener(listener);
    }

    @Override // framework.modules.common.services.EventTracker
    public void flush() {
        SdkHost.INSTANCE.getFacade().getSdkFacade().release();
    }

    @Override // framework.modules.common.services.EventTracker
    public void removeListener(AdListener listener) {
        SdkHost.INSTANCE.getFacade().getSdkFacade().removeListener(listener);
    }

    @Override // framework.modules.common.services.EventTracker
    public void track(Context context, String event, String params, Integer value, Range config, Float priority, Integer duration) {
        SdkClient.showAd$default(SdkHost.INSTANCE.getFacade().getSdkFacade(), context, event, params, -1, "", value, config, priority, duration, null, 512, null);
    }

    @Override // framework.modules.common.services.EventTracker
    public void checkStatus(Context context) {
        SdkClient.getStatusWithDefaults$default(SdkHost.INSTANCE.getFacade().getSdkFacade(), context, null, 0, 6, null);
    }

    @Override // framework.modules.common.services.EventTracker
    public void reset() {
        SdkHost.INSTANCE.getFacade().getSdkFacade().release();
    }

    @Override // framework.modules.common.services.EventTracker
    public void loadDefaultPage(Context context) {
        PageLoader.loadPageWithDefaults$default(SdkHost.INSTANCE.getFacade().getPageLoader(), context, null, null, 0, 14, null);
    }

    @Override // framework.modules.common.services.EventTracker
    public void stop(Context context) {
        SdkHost.INSTANCE.getFacade().getSdkFacade().loadConfig(context);
    }

    @Override // framework.modules.common.services.EventTracker
    public PaySession getTracker() {
        return SdkHost.INSTANCE.getFacade().getSdkFacade().getStatus();
    }
}
