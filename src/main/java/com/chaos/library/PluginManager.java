/*
 * Holds plugin classes paired by index with service names and creates each plugin on its first
 * use. exec parses the JSON argument text, then tries each index whose name matches the service,
 * creating that plugin if needed, until one execute returns true. The engine must be set before a
 * plugin is first created, because getPlugin passes it to initialize. onConnect and onDestroy
 * reach only plugins that have already been created.
 */
package com.chaos.library;

import android.util.Log;

import com.chaos.library.engine.ChaosEngine;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered plugins, created on first use. A call goes to the plugins registered under its service name, in
 * the order of registration, until one knows the action.
 */
public final class PluginManager {
    public final List<String> serviceNames;
    public final List<Class<? extends ChaosPlugin>> pluginClasses;
    public final List<ChaosPlugin> plugins = new ArrayList<>();
    public ChaosEngine engine;
    public NativeToEngineQueue queue;

    public PluginManager(List<String> serviceNames, List<Class<? extends ChaosPlugin>> pluginClasses) {
        // Copies of the lists, so later additions to the builder's lists cannot shift these
        // indices; the slots in plugins are sized from the class list.
        this.serviceNames = new ArrayList<>(serviceNames);
        this.pluginClasses = new ArrayList<>(pluginClasses);
        for (int i = 0; i < pluginClasses.size(); i++) {
            plugins.add(null);
        }
    }

    public void setEngine(ChaosEngine engine) {
        this.engine = engine;
    }

    public void setNativeToEngineQueue(NativeToEngineQueue queue) {
        this.queue = queue;
    }

    public NativeToEngineQueue getQueue() {
        return queue;
    }

    /**
     * Synchronized so that two threads cannot each create an instance for the same index. A failed
     * reflective construction is rethrown unchecked, with the class name.
     */
    public synchronized ChaosPlugin getPlugin(int index) {
        ChaosPlugin plugin = plugins.get(index);
        if (plugin == null) {
            try {
                plugin = pluginClasses.get(index).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create plugin " + pluginClasses.get(index).getName(), e);
            }
            plugin.initialize(this, engine);
            // Stored only after initialize returns, so a plugin whose initialize throws is created
            // again on the next call.
            plugins.set(index, plugin);
        }
        return plugin;
    }

    // Runs the action; false when no plugin under the service knows it.
    public boolean exec(String service, String action, String callbackId, String rawArgs) throws JSONException {
        // Null or empty text becomes an empty array. Any other text must be a JSON array, or the
        // JSONException propagates to the caller.
        JSONArray args = rawArgs == null || rawArgs.length() == 0 ? new JSONArray() : new JSONArray(rawArgs);
        for (int i = 0; i < serviceNames.size(); i++) {
            // Example: with services ["iap","iap"], an action the first plugin rejects is tried on
            // the second. A plugin that returns false is still created and kept.
            if (serviceNames.get(i).equals(service) && getPlugin(i).execute(action, args, callbackId)) {
                return true;
            }
        }
        Log.w("PluginManager", "no plugin for " + service + "." + action);
        return false;
    }

    public void onConnect() {
        for (ChaosPlugin plugin : plugins) {
            if (plugin != null) {
                plugin.onConnect();
            }
        }
    }

    public void onDestroy() {
        for (ChaosPlugin plugin : plugins) {
            if (plugin != null) {
                plugin.onDestroy();
            }
        }
    }
}
