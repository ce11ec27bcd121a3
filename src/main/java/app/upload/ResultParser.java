/*
 * Checks the collect server's binary reply against one batch: the string in the reply's root table
 * must equal the batch's token.
 */
package app.upload;

import android.content.Context;

import java.nio.ByteBuffer;

import analytics.upload.EventBatch;
import app.http.handler.CacheResponseHandler;
import sdk.reporting.events.schema.NamedTable;

/**
 * Reads the collect server's acknowledgement: delivered when it names the batch's token.
 */
public class ResultParser extends CacheResponseHandler<Boolean> {
    public final EventBatch batch;

    public ResultParser(Context context, EventBatch batch) {
        super(context);
        this.batch = batch;
    }

    @Override
    public Boolean parse(ByteBuffer byteBuffer) {
        String token = NamedTable.getRootAsNamedTable(byteBuffer).getStringSlot4();
        // A match gives TRUE, while a null batch token or any mismatch gives null, not FALSE.
        return batch.token != null && batch.token.equals(token) ? Boolean.TRUE : null;
    }
}
