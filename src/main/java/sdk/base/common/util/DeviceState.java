package sdk.base.common.util;

import sdk.core.api.SdkFacade;

/**
 * Whether the device may run the config SDK: in the app's main process.
 */
public class DeviceState {
    /**
     * Read afresh from SdkFacade at each call; nothing is cached here.
     */
    public static boolean isAvailable() {
        return SdkFacade.isTrackingEnabled();
    }
}
