package runtime.tasks.delayed;

import priberen.a1o.SettingsSource;

/**
 * The module runtime that the SDK modules were started with: it holds their settings source. Null until started
 * (sdk.core.module.ModuleStarter, from priberen.a1o.AppInitializer, which nothing calls yet).
 */
public class DelayedTaskRunner {
    private static volatile DelayedTaskRunner instance;

    public final SettingsSource settingsSource;

    public DelayedTaskRunner(SettingsSource settingsSource) {
        this.settingsSource = settingsSource;
    }

    /**
     * Null until start runs, so callers must handle a missing runtime.
     */
    public static DelayedTaskRunner getInstance() {
        return instance;
    }

    /**
     * Each start replaces the earlier instance; volatile makes the new one visible to other
     * threads.
     */
    public static void start(SettingsSource settingsSource) {
        instance = new DelayedTaskRunner(settingsSource);
    }

    public SettingsSource getSettingsSource() {
        return settingsSource;
    }
}
