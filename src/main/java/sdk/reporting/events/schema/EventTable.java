/*
 * Serializes one FlatBuffers table with 30 field slots. Each addXxxSlotN writes field N through
 * the builder. buildTable opens the table, writes every field and closes it, returning the table's
 * offset. The create helpers build int vectors whose offsets can fill the offset-typed slots.
 * Vectors or other objects for slots 7, 13, 14 and 22 must be finished before buildTable opens the
 * table, because the builder refuses to create objects while a table is open.
 */
package sdk.reporting.events.schema;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class EventTable extends Table {
    public static void addIntSlot0(FlatBufferBuilder builder, int value) {
        // The third argument is the field default: the builder skips a value equal to it unless
        // force-defaults is on. So passing 0 leaves the field absent, and readers get 0 back.
        builder.addInt(0, value, 0);
    }

    public static void addIntSlot1(FlatBufferBuilder builder, int value) {
        builder.addInt(1, value, 0);
    }

    public static void addLongSlot2(FlatBufferBuilder builder, long value) {
        builder.addLong(2, value, 0L);
    }

    public static void addShortSlot3(FlatBufferBuilder builder, short value) {
        builder.addShort(3, value, 0);
    }

    public static void addIntSlot4(FlatBufferBuilder builder, int value) {
        builder.addInt(4, value, 0);
    }

    public static void addIntSlot5(FlatBufferBuilder builder, int value) {
        builder.addInt(5, value, 0);
    }

    public static void addIntSlot6(FlatBufferBuilder builder, int value) {
        builder.addInt(6, value, 0);
    }

    public static void addOffsetSlot7(FlatBufferBuilder builder, int value) {
        // Takes an offset returned earlier by this same builder, such as one from createIntVector;
        // 0 is the default and leaves the field unset.
        builder.addOffset(7, value, 0);
    }

    public static void addIntSlot8(FlatBufferBuilder builder, int value) {
        builder.addInt(8, value, 0);
    }

    public static void addLongSlot9(FlatBufferBuilder builder, long value) {
        builder.addLong(9, value, 0L);
    }

    public static void addLongSlot10(FlatBufferBuilder builder, long value) {
        builder.addLong(10, value, 0L);
    }

    public static void addIntSlot11(FlatBufferBuilder builder, int value) {
        builder.addInt(11, value, 0);
    }

    public static void addIntSlot12(FlatBufferBuilder builder, int value) {
        builder.addInt(12, value, 0);
    }

    public static void addOffsetSlot13(FlatBufferBuilder builder, int value) {
        builder.addOffset(13, value, 0);
    }

    public static void addOffsetSlot14(FlatBufferBuilder builder, int value) {
        builder.addOffset(14, value, 0);
    }

    public static void addByteSlot15(FlatBufferBuilder builder, byte value) {
        builder.addByte(15, value, 0);
    }

    public static void addIntSlot16(FlatBufferBuilder builder, int value) {
        builder.addInt(16, value, 0);
    }

    public static void addIntSlot17(FlatBufferBuilder builder, int value) {
        builder.addInt(17, value, 0);
    }

    public static void addLongSlot18(FlatBufferBuilder builder, long value) {
        builder.addLong(18, value, 0L);
    }

    public static void addLongSlot19(FlatBufferBuilder builder, long value) {
        builder.addLong(19, value, 0L);
    }

    public static void addIntSlot20(FlatBufferBuilder builder, int value) {
        builder.addInt(20, value, 0);
    }

    public static void addIntSlot21(FlatBufferBuilder builder, int value) {
        builder.addInt(21, value, 0);
    }

    public static void addOffsetSlot22(FlatBufferBuilder builder, int value) {
        builder.addOffset(22, value, 0);
    }

    public static void addIntSlot23(FlatBufferBuilder builder, int value) {
        builder.addInt(23, value, 0);
    }

    public static void addIntSlot24(FlatBufferBuilder builder, int value) {
        builder.addInt(24, value, 0);
    }

    public static void addIntSlot25(FlatBufferBuilder builder, int value) {
        builder.addInt(25, value, 0);
    }

    public static void addIntSlot26(FlatBufferBuilder builder, int value) {
        builder.addInt(26, value, 0);
    }

    public static void addIntSlot27(FlatBufferBuilder builder, int value) {
        builder.addInt(27, value, 0);
    }

    public static void addIntSlot28(FlatBufferBuilder builder, int value) {
        builder.addInt(28, value, 0);
    }

    public static void addIntSlot29(FlatBufferBuilder builder, int value) {
        builder.addInt(29, value, 0);
    }

    public static int buildTable(FlatBufferBuilder builder, int intSlot0, int intSlot1, long longSlot2, short shortSlot3, int intSlot4, int intSlot5, int intSlot6, int intSlot7, int intSlot8, long longSlot9, long longSlot10, int intSlot11, int intSlot12, int intSlot13, int intSlot14, byte byteSlot15, int intSlot16, int intSlot17, long longSlot18, long longSlot19, int intSlot20, int intSlot21, int intSlot22, int intSlot23, int intSlot24, int intSlot25, int intSlot26, int intSlot27, int intSlot28, int intSlot29) {
        // Opens a table with room for field slots 0 to 29, the slot numbers used below.
        builder.startTable(30);
        // Fields go in largest first: eight-byte longs, then four-byte ints and offsets, then the
        // short and the byte. Each value is then already aligned, so the builder adds little or no
        // padding. The order does not change which slot a value lands in.
        addLongSlot19(builder, longSlot19);
        addLongSlot18(builder, longSlot18);
        addLongSlot10(builder, longSlot10);
        addLongSlot9(builder, longSlot9);
        addLongSlot2(builder, longSlot2);
        addIntSlot29(builder, intSlot29);
        addIntSlot28(builder, intSlot28);
        addIntSlot27(builder, intSlot27);
        addIntSlot26(builder, intSlot26);
        addIntSlot25(builder, intSlot25);
        addIntSlot24(builder, intSlot24);
        addIntSlot23(builder, intSlot23);
        // intSlot22 is stored as an offset rather than a scalar, like intSlot7, intSlot13 and
        // intSlot14.
        addOffsetSlot22(builder, intSlot22);
        addIntSlot21(builder, intSlot21);
        addIntSlot20(builder, intSlot20);
        addIntSlot17(builder, intSlot17);
        addIntSlot16(builder, intSlot16);
        addOffsetSlot14(builder, intSlot14);
        addOffsetSlot13(builder, intSlot13);
        addIntSlot12(builder, intSlot12);
        addIntSlot11(builder, intSlot11);
        addIntSlot8(builder, intSlot8);
        addOffsetSlot7(builder, intSlot7);
        addIntSlot6(builder, intSlot6);
        addIntSlot5(builder, intSlot5);
        addIntSlot4(builder, intSlot4);
        addIntSlot1(builder, intSlot1);
        addIntSlot0(builder, intSlot0);
        addShortSlot3(builder, shortSlot3);
        addByteSlot15(builder, byteSlot15);
        return endTable(builder);
    }

    public static int endTable(FlatBufferBuilder builder) {
        // endTable writes the vtable, reusing an identical one already in the buffer if it finds
        // one. It returns the table's offset, for use as a field value or as the root.
        int offset = builder.endTable();
        return offset;
    }

    public static int createIntList(FlatBufferBuilder builder, int[] data) {
        // Element size 4, data.length elements, 4-byte alignment. The builder grows downward, so
        // elements are added last to first and read back in array order: {1, 2, 3} adds 3, 2, 1
        // and reads as 1, 2, 3. An empty array yields a zero-length vector.
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    public static int createIntArray(FlatBufferBuilder builder, int[] data) {
        // Same encoding as createIntList.
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    public static int createIntVector(FlatBufferBuilder builder, int[] data) {
        // Same encoding as createIntList.
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }
}
