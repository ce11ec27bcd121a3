/*
 * Exposes two methods to page JavaScript through a WebView JavaScript interface: exec hands the
 * call to the ChaosBridge, and init asks the bridge's current engine to check its URL.
 */
package com.chaos.engine.js;

import android.webkit.JavascriptInterface;

import com.chaos.library.ChaosBridge;

import org.json.JSONException;

import sdk.app.core.host.StringDecoder;

public class JsBridgeInterface {

    public final ChaosBridge bridge;

    public JsBridgeInterface(ChaosBridge bridge) {
        StringDecoder.decode(new byte[0], new byte[0]);
        this.bridge = bridge;
    }

    @JavascriptInterface
    public String exec(String serviceName, String action, String args, String callback) throws JSONException {
        return bridge.jsExec(serviceName, action, args, callback);
    }

    /**
     * init casts the engine to WebJsEngine, so any other engine in the queue causes a
     * ClassCastException.
     */
    @JavascriptInterface
    public String init() {
        ((WebJsEngine) bridge.getManager().getQueue().getEngine()).checkCurrentUrl();
        return "";
    }
}
