/*
 * Decodes the config server's binary reply into a ConfigResult by reading typed slots from a
 * RootTable laid over the buffer. The name, error message and status come from fixed slots, and
 * the values come from a counted vector of records.
 */
package sdk.service.remote.config;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;

import app.http.handler.CacheResponseHandler;
import sdk.reporting.events.schema.Record;
import sdk.reporting.events.schema.RootTable;

/**
 * Reads the config server's reply, a {@link RootTable}: name, values (key and value records), error message and
 * status code.
 */
public class ConfigParser extends CacheResponseHandler<ConfigResult> {
    public ConfigParser(Context context) {
        super(context);
    }

    @Override
    public ConfigResult parse(ByteBuffer byteBuffer) {
        RootTable table = RootTable.getRootAsRootTable(byteBuffer);
        ConfigResult result = new ConfigResult();
        result.name = table.getStringSlot4();
        // A LinkedHashMap keeps entries in reply order. A repeated key keeps its later value but
        // its first position.
        result.values = new LinkedHashMap<>();
        // The count is read from slot 8 on each pass. Each index below it yields one Record whose
        // two string slots become a key and its value.
        for (int i = 0; i < table.getIntSlot8(); i++) {
            Record record = table.getVectorItem(i);
            result.values.put(record.getStringSlot4(), record.getStringSlot6());
        }
        result.errorMessage = table.getStringSlot10();
        result.statusCode = table.getIntSlot12();
        return result;
    }
}
