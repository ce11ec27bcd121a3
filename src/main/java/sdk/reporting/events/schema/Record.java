package sdk.reporting.events.schema;

import java.nio.ByteBuffer;

import ctt.g5ii.tio.tio;

public final class Record extends tio {
    public Record init(int _i, ByteBuffer _bb) {
        Na2t25st = _i;
        tio = _bb;
        return this;
    }

    public String getStringSlot4() {
        int offset = tio(4);
        return offset != 0 ? N2t2tttee(offset + Na2t25st) : null;
    }

    public String getStringSlot6() {
        int offset = tio(6);
        return offset != 0 ? N2t2tttee(offset + Na2t25st) : null;
    }
}
