package com.chaos.library.engine;

import com.chaos.library.PluginManager;
import com.chaos.library.builder.ChaosBuilder;

/**
 * The page side of the bridge: the builder hands it the plugins; plugins ask it to clear the page cache or close the
 * page. Its connect() starts the plugins when the page first connects.
 */
public abstract class ChaosEngine {
    public PluginManager pluginManager;

    /**
     * A subclass overriding this must keep the manager, or connect and destroy reach no plugin.
     */
    public void init(ChaosBuilder builder, PluginManager manager) {
        this.pluginManager = manager;
    }

    public abstract void clearCache();

    public abstract void closePage();

    // The page connected: the plugins may now send to it.
    public void connect() {
        if (pluginManager != null) {
            pluginManager.onConnect();
        }
    }

    /**
     * Null-safe, so an engine that was never handed a manager can still be destroyed.
     */
    public void destroy() {
        if (pluginManager != null) {
            pluginManager.onDestroy();
        }
    }
}
