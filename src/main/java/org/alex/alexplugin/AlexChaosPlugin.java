package org.alex.alexplugin;

import com.chaos.library.ChaosPlugin;

import org.json.JSONArray;

/**
 * The page's housekeeping plugin: it lets the page clear the web cache or close its screen.
 */
public class AlexChaosPlugin extends ChaosPlugin {
    @Override
    public boolean execute(String action, JSONArray args, String callbackId) {
        // Returning false tells the plugin host this plugin doesn't handle the action; args and
        // callbackId are not used.
        switch (action) {
            case "clearCache":
                engine.clearCache();
                return true;
            case "closePage":
                engine.closePage();
                return true;
            default:
                return false;
        }
    }
}
