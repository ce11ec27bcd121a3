package lib.account.core.net;

import android.content.Context;

import sdk.core.client.net.api.RequestBuilderFactory;

/** Creates the engine of one account request. */
public final class ApiClientFactory {

    public static RequestBuilderFactory createApi(Context context) {
        // Every call makes a new engine, so no engine is shared between requests.
        return new HttpRequest(context);
    }
}
