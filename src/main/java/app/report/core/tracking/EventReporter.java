/*
 * Builds a Bundle of event parameters from a type, an optional status and optional extras, and
 * passes it to SdkFacade.dispatchEvent under a fixed event name. This happens only when
 * BucketChecker.isInBucket with argument 1 returns true.
 */
package app.report.core.tracking;

import android.os.Bundle;
import android.text.TextUtils;

import sdk.core.api.SdkFacade;
import app.sdk.core.device.BucketChecker;

import sdk.app.core.host.StringDecoder;

public class EventReporter {

    public static final String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void reportEvent(String type, String status) {
        reportEventWithExtras(type, status, null);
    }

    /**
     * The type is always stored. Status and extras are added only when TextUtils.isEmpty is false,
     * so a null or "" value leaves its key out of the Bundle.
     */
    public static void reportEventWithExtras(String type, String status, String extras) {
        if (!BucketChecker.isInBucket(SdkFacade.getContext(), 1))
            return;

        final String eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
        Bundle eventParams = new Bundle();
        eventParams.putString(eventType, type);
        if(!TextUtils.isEmpty(status)) {
            String eventStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
            eventParams.putString(eventStatus, status);
        }
        if(!TextUtils.isEmpty(extras)) {
            eventParams.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), extras);
        }

        // An Exception from dispatch is discarded, so callers never see a reporting failure.
        try {
            SdkFacade.dispatchEvent(eventName, 67247477, eventParams);
        }
        catch (Exception ignore){ }
    }

}
