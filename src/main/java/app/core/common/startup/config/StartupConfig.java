package app.core.common.startup.config;

import android.app.Application;

/**
 * The startup settings, taken from the application once it is created.
 */
public final class StartupConfig {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Application application;

        public void init(Application application) {
            // Holding the Application keeps nothing alive longer, since it lives as long as the
            // process.
            this.application = application;
        }
    }
}
