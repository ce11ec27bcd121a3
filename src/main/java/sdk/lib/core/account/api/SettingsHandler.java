package sdk.lib.core.account.api;

import android.content.Context;

import app.events.ParamStore;
import okhttp3.Request;
import okhttp3.Response;
import sdk.core.client.net.api.ResponseProcessor;

/** The settings request: sent as built; its answer's headers are kept for the parsers. */
public class SettingsHandler implements ResponseProcessor {
    /**
     * The context is not kept.
     */
    public SettingsHandler(Context context) {
    }

    @Override
    public Object process(Request request) {
        // Always null: this handler adds nothing to the request.
        return null;
    }

    @Override
    public void processResult(Response response) {
        if (response != null) {
            ParamStore.getInstance().update(response);
        }
    }
}
