package sdk.event.core.listener;

import android.os.Bundle;

/**
 * Adds the app's own values to the event SDK's extras.
 */
public interface EventListener {
    /**
     * Declared to throw Exception, so every caller must catch it or pass it on.
     */
    void fillBundle(Bundle bundle) throws Exception;
}
