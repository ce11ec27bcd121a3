package app.core.common.startup.tracking.sensors;

import android.app.Application;

/**
 * The app's event tracking, set up once the install's attribution is known.
 */
public final class SensorsDataSdk {
    /**
     * Volatile so threads other than the one that called initialize see the application.
     */
    private static volatile Application application;

    public static void initialize(Application app) {
        application = app;
    }
}
