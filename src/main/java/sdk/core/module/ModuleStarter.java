package sdk.core.module;

import android.app.Application;

import priberen.a1o.SettingsSource;
import runtime.tasks.delayed.DelayedTaskRunner;

/** Starts the SDK modules' runtime on a new instance of the given settings source. */
public final class ModuleStarter {

    public static void start(Application application, Class<? extends SettingsSource> sourceClass) {
        try {
            // sourceClass needs an accessible no-argument constructor; any reflective failure, one
            // the constructor throws included, becomes IllegalArgumentException.
            DelayedTaskRunner.start(sourceClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
