/*
 * Runs one-time application startup: the first init call stores the application context in a
 * shared holder and passes the application and a settings-source class to the module starter, and
 * later calls return at once. The static block sets up the string decoder when the class first
 * loads, before any method runs.
 */
package priberen.a1o;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import sdk.app.core.host.StringDecoder;

import sdk.core.module.AppContextHolder;
import sdk.core.module.ModuleStarter;

public class AppInitializer {
    static {
        StringDecoder.init(new byte[] {}, new byte[] {});
    }

    /**
     * Set at the start of init, before startup work runs, so it means init was called, not that
     * startup finished.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    public static boolean debugEnabled = false;

    public static boolean isInitialized() {
        return initialized.get();
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * The settings source is passed as a class, not an instance.
     */
    public static void init(Application application, Class<? extends SettingsSource> initCallback) {
        //防止重复初始化
        if (initialized.getAndSet(true)) {
            return;
        }

        AppContextHolder.setApplicationContext(application);

        ModuleStarter.start(application, initCallback);
    }
}
