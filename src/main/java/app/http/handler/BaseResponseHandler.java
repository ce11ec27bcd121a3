/*
 * Holds the handler's reporter config. Each setConfig call stores it and then calls onKeyReady
 * with its key, giving subclasses a hook once the config is in place.
 */
package app.http.handler;

import app.collect.Reporter;

public abstract class BaseResponseHandler<T> implements ResponseHandler<T> {
    public Reporter config;

    public void onKeyReady(String key) {
    }

    public final Reporter getConfig() {
        return this.config;
    }

    @Override
    public final void setConfig(Reporter config) {
        this.config = config;
        onKeyReady(config.getKey());
    }
}
