package sdk.lib.core.account.api.parser;

import android.content.Context;
import android.text.TextUtils;

import app.events.EventRecords;
import app.sync.CacheRecord;
import okhttp3.Request;
import okhttp3.Response;
import sdk.core.client.net.api.ResponseProcessor;

/** Sends the session of the account being signed in (the one that asked for the code) with the request that completes it. */
public class RecordUpdateHandler implements ResponseProcessor {
    public final CacheRecord record;

    public RecordUpdateHandler(Context context, CacheRecord record) {
        this.record = record;
    }

    @Override
    public Object process(Request request) {
        // Without a record or a path there is no session to send, so null.
        if (record == null || TextUtils.isEmpty(record.path)) {
            return null;
        }
        // The record's path is the value sent in the session header.
        return request.newBuilder().header(EventRecords.SESSION_HEADER, record.path).build();
    }

    /**
     * Nothing is kept from the answer.
     */
    @Override
    public void processResult(Response response) {
    }
}
