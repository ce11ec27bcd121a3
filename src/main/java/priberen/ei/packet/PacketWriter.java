package priberen.ei.packet;

import com.google.flatbuffers.FlatBufferBuilder;

/** Writes the request packet table: two int fields and the network and SIM operator strings. */
public class PacketWriter {
    public static int writeAll(FlatBufferBuilder builder, int first, int second, int networkOperator, int simOperator) {
        // Operator string offsets must be built before startTable; an int equal to its default 0
        // is left out and reads back as 0.
        builder.startTable(4);
        builder.addOffset(3, simOperator, 0);
        builder.addOffset(2, networkOperator, 0);
        builder.addInt(1, second, 0);
        builder.addInt(0, first, 0);
        return builder.endTable();
    }
}
