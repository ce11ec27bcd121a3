package sdk.reporting.events.schema;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import ctt.g5ii.tio.tio;

public final class RootTable extends tio {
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
        Na2t25st = _i;
        tio = _bb;
        return this;
    }

    public short getShortSlot6() {
        int offset = tio(6);
        return offset != 0 ? tio.getShort(offset + Na2t25st) : 0;
    }

    public int getIntSlot8() {
        int offset = tio(8);
        return offset != 0 ? itooit23V(offset) : 0;
    }

    public int getIntSlot12() {
        int offset = tio(12);
        return offset != 0 ? tio.getInt(offset + Na2t25st) : 0;
    }

    public String getStringSlot4() {
        int offset = tio(4);
        return offset != 0 ? N2t2tttee(offset + Na2t25st) : null;
    }

    public String getStringSlot10() {
        int offset = tio(10);
        return offset != 0 ? N2t2tttee(offset + Na2t25st) : null;
    }

    public Record getVectorItemInto(Record obj, int index) {
        int offset = tio(8);
        return offset != 0 ? obj.init(Na2t25st(tgoV5ooie(offset) + index * 4), tio) : null;
    }

    public Record getVectorItem(int index) {
        return getVectorItemInto(new Record(), index);
    }
}
