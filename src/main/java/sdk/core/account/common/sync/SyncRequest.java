/*
 * Builds and runs one account request for the given activity. EventRecords supplies the url and
 * the parameters, ResultParser turns the answer into the callback's result, and CommonHandler adds
 * headers before the request goes out.
 */
package sdk.core.account.common.sync;

import android.app.Activity;

import app.events.EventRecords;
import app.events.ResultParser;
import lib.account.core.net.ApiClientFactory;
import lib.account.core.net.api.ApiCallback;
import lib.account.core.net.api.ApiRequestBuilder;
import sdk.lib.core.account.api.CommonHandler;

/** Hands a code of a sign-in type to the account service, to sync that account; the answer is an item. */
public class SyncRequest {
    public final Activity activity;

    public SyncRequest(Activity activity) {
        this.activity = activity;
    }

    public void submit(int type, String profile, String code, String value, String extra, String scope, String state,
                       ApiCallback callback) {
        ApiRequestBuilder builder = ApiClientFactory.createApi(activity).newRequest();
        builder.setUrl(EventRecords.itemUrl(activity));
        builder.setRequestType(17);
        // The parameters are built from the code and the sign-in type, together with the activity.
        builder.setParams(EventRecords.typeParams(activity, code, type));
        builder.setCallback(callback);
        builder.setParser(new ResultParser(activity));
        // CommonHandler is built without a record here, so only the Fingerprint header is added
        // and no token header.
        builder.addHandler(new CommonHandler(activity));
        builder.build().execute();
    }
}
