/*
 * Prepares each account request before it is sent. process returns a copy of the request with a
 * Fingerprint header and, when the handler holds a record with a signature, a token header;
 * processResult does nothing with the response.
 */
package sdk.lib.core.account.api;

import android.content.Context;

import app.auth.session.DeviceFingerprint;
import app.events.EventRecords;
import app.sync.CacheRecord;
import okhttp3.Request;
import okhttp3.Response;
import sdk.core.client.net.api.ResponseProcessor;

/** Adds what every account request carries: the device's fingerprint, and the token of the account it is about. */
public class CommonHandler implements ResponseProcessor {
    public final CacheRecord record;

    public CommonHandler(Context context) {
        // With no record, only the Fingerprint header is ever added.
        this(context, null);
    }

    public CommonHandler(Context context, CacheRecord record) {
        this.record = record;
    }

    @Override
    public Object process(Request request) {
        // OkHttp's header replaces any existing value with the same name rather than adding a
        // second one.
        Request.Builder builder = request.newBuilder().header("Fingerprint", DeviceFingerprint.getFingerprint());
        if (record != null && record.signature != null) {
            builder.header(EventRecords.TOKEN_HEADER, record.signature);
        }
        return builder.build();
    }

    @Override
    public void processResult(Response response) {
    }
}
