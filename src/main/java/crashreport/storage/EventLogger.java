/*
 * Forwards an event id and bundle to SdkFacade.dispatchEvent under a fixed decoded name.
 */
package crashreport.storage;

import android.os.Bundle;

import sdk.core.api.SdkFacade;
import sdk.app.core.host.StringDecoder;

public class EventLogger {
    public static void logEvent(int eventId, Bundle bundle) {
        SdkFacade.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId, bundle);
    }
}
