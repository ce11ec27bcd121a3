package com.chaos.library.builder;

import com.chaos.library.ChaosPlugin;
import com.chaos.library.PluginManager;
import com.chaos.library.engine.ChaosEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a bridge: the plugin classes registered under their service names, and the engine that serves a page.
 * buider() creates the engine and hands it the plugin manager.
 */
public abstract class ChaosBuilder {
    public final List<String> serviceNames = new ArrayList<>();
    public final List<Class<? extends ChaosPlugin>> pluginClasses = new ArrayList<>();
    public ChaosEngine engine;
    public PluginManager pluginManager;

    /**
     * The same service name may be registered more than once. Its plugins are then tried in
     * registration order.
     */
    public ChaosBuilder registerChaosPlugIn(String serviceName, Class<? extends ChaosPlugin> pluginClass) {
        serviceNames.add(serviceName);
        pluginClasses.add(pluginClass);
        return this;
    }

    public abstract ChaosEngine createEngine();

    /**
     * The manager copies both lists here, so plugins registered after this call are never seen.
     */
    public ChaosEngine buider() {
        pluginManager = new PluginManager(serviceNames, pluginClasses);
        engine = createEngine();
        pluginManager.setEngine(engine);
        engine.pluginManager = pluginManager;
        engine.init(this, pluginManager);
        return engine;
    }

    /**
     * Tells the plugins through the engine. Once engine is null, a second call does nothing.
     */
    public void destroy() {
        if (engine != null) {
            engine.destroy();
        }
        engine = null;
    }
}
