/*
 * Reads a FlatBuffers root table with one string field. initRoot sets little-endian order on the
 * caller's buffer and follows the root offset stored at its current position. getStringSlot4 reads
 * field 0 (vtable offset 4) and gives null when that field is absent.
 */
package sdk.reporting.events.schema;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;

public final class NamedTable extends Table {
    public static NamedTable initRoot(ByteBuffer _bb, NamedTable obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }

    public static NamedTable getRootAsNamedTable(ByteBuffer _bb) {
        NamedTable obj = new NamedTable();
        initRoot(_bb, obj);
        return obj;
    }

    public NamedTable init(int _i, ByteBuffer _bb) {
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
}
