/*
 * Calls PushRegistry.init2 only when tracking is enabled or the process name ends with
 * ":pushcore".
 */
package ctt.stos.push.core;

import sdk.core.api.SdkFacade;
import priberen.galnonix.device.ProcessNameUtils;
import app.messaging.push.core.callback.PushRegistry;

public class CoreProcessGuard {

    public static void startCoreIfNeeded() {
        if (SdkFacade.isTrackingEnabled() || ProcessNameUtils.getProcessName().endsWith(":pushcore")) {
            PushRegistry.init2();
        }
    }
}
