package sdk.reporting.events.schema;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import ctt.g5ii.tio.tio;

public final class NamedTable extends tio {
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
        Na2t25st = _i;
        tio = _bb;
        return this;
    }

    public String getStringSlot4() {
        int offset = tio(4);
        return offset != 0 ? N2t2tttee(offset + Na2t25st) : null;
    }
}
