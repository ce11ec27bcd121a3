package analytics.core;

import android.os.Bundle;

/**
 * Collects the background keys ("cad" data) attached to the SDK's state; later attachments overwrite earlier keys.
 */
public class CadReporter {
    public final Bundle data = new Bundle();

    public synchronized void attach(Bundle bundle) {
        data.putAll(bundle);
    }
}
