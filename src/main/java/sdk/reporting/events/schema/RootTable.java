/*
 * Reads a FlatBuffers root table found from the buffer's current position in little-endian order.
 * Getters return 0 or null for absent fields. Vtable offset 8 holds a vector of Record tables,
 * counted by getIntSlot8 and read by index.
 */
package sdk.reporting.events.schema;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;

public final class RootTable extends Table {
    public static RootTable getRootAsRootTable(ByteBuffer _bb) {
        RootTable obj = new RootTable();
        init(_bb, obj);
        return obj;
    }


    public static RootTable init(ByteBuffer _bb, RootTable obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
    }

    public RootTable init(int _i, ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        // flatbuffers-java 1.12 reads fields through the vtable that __reset finds.
        __reset(_i, _bb);
        return this;
    }

    public short getShortSlot6() {
        int offset = __offset(6);
        return offset != 0 ? bb.getShort(offset + bb_pos) : 0;
    }

    public int getIntSlot8() {
        int offset = __offset(8);
        // Returns the element count of the vector at offset 8, not a stored int; valid indexes for
        // getVectorItem run from 0 to this count minus one.
        return offset != 0 ? __vector_len(offset) : 0;
    }

    public int getIntSlot12() {
        int offset = __offset(12);
        return offset != 0 ? bb.getInt(offset + bb_pos) : 0;
    }

    public String getStringSlot4() {
        int offset = __offset(4);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public String getStringSlot10() {
        int offset = __offset(10);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public Record getVectorItemInto(Record obj, int index) {
        int offset = __offset(8);
        // Each element is a 4-byte offset to a Record, so index 2 reads the slot 8 bytes past the
        // vector start and follows it. Passing a reused Record avoids allocating one per item.
        return offset != 0 ? obj.init(__indirect(__vector(offset) + index * 4), bb) : null;
    }

    public Record getVectorItem(int index) {
        return getVectorItemInto(new Record(), index);
    }
}
