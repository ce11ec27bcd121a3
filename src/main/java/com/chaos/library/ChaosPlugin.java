package com.chaos.library;

import com.chaos.library.engine.ChaosEngine;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A native service the page calls through the bridge. execute answers whether it knows the action; results go back
 * to the page's callback through sendResult.
 */
public abstract class ChaosPlugin {
    public PluginManager manager;
    public ChaosEngine engine;

    /**
     * Must run before sendResult; until then every result is dropped.
     */
    public void initialize(PluginManager manager, ChaosEngine engine) {
        this.manager = manager;
        this.engine = engine;
    }

    /**
     * Answering false tells the caller that no plugin took the action.
     */
    public abstract boolean execute(String action, JSONArray args, String callbackId) throws JSONException;

    public void onConnect() {
    }

    public void onDestroy() {
    }

    public final void sendResult(String callbackId, int status, String message) {
        // With no manager or no queue, the result is dropped without notice.
        NativeToEngineQueue queue = manager != null ? manager.getQueue() : null;
        if (queue != null) {
            queue.addResult(new ResultMessage(callbackId, status, message));
        }
    }
}
