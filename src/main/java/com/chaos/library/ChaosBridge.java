package com.chaos.library;

import org.json.JSONException;

/**
 * The page's entry into native code: exec(service, action, args, callbackId) runs the plugin; its results reach the
 * page through the engine's queue.
 */
public final class ChaosBridge {
    public final PluginManager manager;

    public ChaosBridge(PluginManager manager) {
        this.manager = manager;
    }

    public PluginManager getManager() {
        return manager;
    }

    // Answers "" when a plugin took the call, null when none did.
    public String jsExec(String service, String action, String args, String callbackId) throws JSONException {
        // The manager takes callbackId before args, the reverse of this method's order. A
        // JSONException from the plugin reaches the caller.
        return manager.exec(service, action, callbackId, args) ? "" : null;
    }
}
