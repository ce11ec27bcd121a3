/*
 * Views a FlatBuffers table reached from another table, such as an element of RootTable's vector.
 * init points it at the table start. Vtable offsets 4 and 6 are fields 0 and 1, each read as a
 * string, or null when absent.
 */
package sdk.reporting.events.schema;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

public final class Record extends Table {
    public Record init(int _i, ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        // flatbuffers-java 1.12 reads fields through the vtable that __reset finds.
        __reset(_i, _bb);
        return this;
    }

    public String getStringSlot4() {
        int offset = __offset(4);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public String getStringSlot6() {
        int offset = __offset(6);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }
}
