/*
 * Account request hooks. process returns a copy of the request that carries the stored session
 * token in the session header, or null when no token is stored. processResult passes each non-null
 * response to the shared parameter store.
 */
package sdk.lib.core.account.api;

import android.content.Context;
import android.text.TextUtils;

import app.auth.session.SessionManager;
import app.events.EventRecords;
import app.events.ParamStore;
import okhttp3.Request;
import okhttp3.Response;
import sdk.core.client.net.api.ResponseProcessor;

/** Sends the app's account session with the request and keeps the answer's headers for the parsers. */
public class SessionHandler implements ResponseProcessor {
    public final Context context;

    public SessionHandler(Context context) {
        this.context = context;
    }

    @Override
    public Object process(Request request) {
        // A null or empty token gives null rather than the unchanged request.
        String session = SessionManager.getInstance(context).getSessionToken();
        return TextUtils.isEmpty(session) ? null : request.newBuilder().header(EventRecords.SESSION_HEADER, session).build();
    }

    @Override
    public void processResult(Response response) {
        if (response != null) {
            ParamStore.getInstance().update(response);
        }
    }
}
