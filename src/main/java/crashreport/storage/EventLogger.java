package crashreport.storage;

import android.os.Bundle;

import sdk.core.api.SdkFacade;
import stringcodec.runtime.internal.ObfuscatedStrings;

public class EventLogger {
    public static void logEvent(int i, Bundle bundle) {
        SdkFacade.dispatchEvent(ObfuscatedStrings.StringDecoder.decode(new byte[]{}, new byte[]{}), i, bundle);
    }
}
