package sdk.label.core;

import android.app.Application;

/**
 * The label SDK: set up with the app's label provider when the app starts, started after the privacy agreement.
 */
public final class LabelManager {
    private static volatile LabelProvider provider;
    private static volatile boolean started;

    public static void init(Application app, LabelProvider labelProvider) {
        provider = labelProvider;
    }

    public static void start() {
        // Reads provider once: start before init leaves it off until start runs again.
        started = provider != null;
    }
}
