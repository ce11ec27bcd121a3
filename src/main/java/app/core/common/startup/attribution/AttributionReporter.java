package app.core.common.startup.attribution;

import android.app.Application;

/**
 * Reports a completed attribution, once an install. This build has no attribution server, so it keeps that it did.
 */
public final class AttributionReporter {
    public static final AttributionReporter INSTANCE = new AttributionReporter();

    public void report(Application application) {
        // apply writes asynchronously, so a process killed right after this call may lose the
        // flag.
        application.getSharedPreferences("attribution", Application.MODE_PRIVATE).edit()
                .putBoolean("reported", true).apply();
    }
}
