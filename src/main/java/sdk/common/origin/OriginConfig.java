package sdk.common.origin;

import platform.app.lifecycle.LifecycleEvent;
import sdk.app.core.host.AppConfig;
import sdk.core.api.SdkFacade;

/**
 * The install's origin as the records report it: the stored attribution's ordinal, -1 while it is unknown.
 */
public class OriginConfig {
    public static int getOriginType() {
        LifecycleEvent event = AppConfig.Holder.INSTANCE.getInstance().getAttributionService(SdkFacade.getContext());
        // Reports the enum's ordinal, so reordering LifecycleEvent's constants changes every
        // reported value.
        return event == null ? -1 : event.ordinal();
    }
}
