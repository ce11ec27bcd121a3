package analytics.config;

import android.os.Bundle;

import sdk.event.core.SdkState;

/**
 * Whether an event is logged at all: not while the event SDK is switched off.
 */
public class GlobalAnalyticsParams {
    public static boolean shouldLog(int type, Bundle extras) {
        return SdkState.state.isEnabled();
    }
}
