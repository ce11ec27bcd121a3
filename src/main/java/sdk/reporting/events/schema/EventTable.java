package sdk.reporting.events.schema;

import ctt.g5ii.tio.Na2t25st;
import ctt.g5ii.tio.tio;

public final class EventTable extends tio {
    public static void addIntSlot0(Na2t25st builder, int value) {
        builder.g5ii(0, value, 0);
    }

    public static void addIntSlot1(Na2t25st builder, int value) {
        builder.g5ii(1, value, 0);
    }

    public static void addLongSlot2(Na2t25st builder, long value) {
        builder.galnonix(2, value, 0L);
    }

    public static void addShortSlot3(Na2t25st builder, short value) {
        builder.a1o(3, value, 0);
    }

    public static void addIntSlot4(Na2t25st builder, int value) {
        builder.g5ii(4, value, 0);
    }

    public static void addIntSlot5(Na2t25st builder, int value) {
        builder.g5ii(5, value, 0);
    }

    public static void addIntSlot6(Na2t25st builder, int value) {
        builder.g5ii(6, value, 0);
    }

    public static void addOffsetSlot7(Na2t25st builder, int value) {
        builder.oVot1pi(7, value, 0);
    }

    public static void addIntSlot8(Na2t25st builder, int value) {
        builder.g5ii(8, value, 0);
    }

    public static void addLongSlot9(Na2t25st builder, long value) {
        builder.galnonix(9, value, 0L);
    }

    public static void addLongSlot10(Na2t25st builder, long value) {
        builder.galnonix(10, value, 0L);
    }

    public static void addIntSlot11(Na2t25st builder, int value) {
        builder.g5ii(11, value, 0);
    }

    public static void addIntSlot12(Na2t25st builder, int value) {
        builder.g5ii(12, value, 0);
    }

    public static void addOffsetSlot13(Na2t25st builder, int value) {
        builder.oVot1pi(13, value, 0);
    }

    public static void addOffsetSlot14(Na2t25st builder, int value) {
        builder.oVot1pi(14, value, 0);
    }

    public static void addByteSlot15(Na2t25st builder, byte value) {
        builder.tgoV5ooie(15, value, 0);
    }

    public static void addIntSlot16(Na2t25st builder, int value) {
        builder.g5ii(16, value, 0);
    }

    public static void addIntSlot17(Na2t25st builder, int value) {
        builder.g5ii(17, value, 0);
    }

    public static void addLongSlot18(Na2t25st builder, long value) {
        builder.galnonix(18, value, 0L);
    }

    public static void addLongSlot19(Na2t25st builder, long value) {
        builder.galnonix(19, value, 0L);
    }

    public static void addIntSlot20(Na2t25st builder, int value) {
        builder.g5ii(20, value, 0);
    }

    public static void addIntSlot21(Na2t25st builder, int value) {
        builder.g5ii(21, value, 0);
    }

    public static void addOffsetSlot22(Na2t25st builder, int value) {
        builder.oVot1pi(22, value, 0);
    }

    public static void addIntSlot23(Na2t25st builder, int value) {
        builder.g5ii(23, value, 0);
    }

    public static void addIntSlot24(Na2t25st builder, int value) {
        builder.g5ii(24, value, 0);
    }

    public static void addIntSlot25(Na2t25st builder, int value) {
        builder.g5ii(25, value, 0);
    }

    public static void addIntSlot26(Na2t25st builder, int value) {
        builder.g5ii(26, value, 0);
    }

    public static void addIntSlot27(Na2t25st builder, int value) {
        builder.g5ii(27, value, 0);
    }

    public static void addIntSlot28(Na2t25st builder, int value) {
        builder.g5ii(28, value, 0);
    }

    public static void addIntSlot29(Na2t25st builder, int value) {
        builder.g5ii(29, value, 0);
    }

    public static int buildTable(Na2t25st builder, int intSlot0, int intSlot1, long longSlot2, short shortSlot3, int intSlot4, int intSlot5, int intSlot6, int intSlot7, int intSlot8, long longSlot9, long longSlot10, int intSlot11, int intSlot12, int intSlot13, int intSlot14, byte byteSlot15, int intSlot16, int intSlot17, long longSlot18, long longSlot19, int intSlot20, int intSlot21, int intSlot22, int intSlot23, int intSlot24, int intSlot25, int intSlot26, int intSlot27, int intSlot28, int intSlot29) {
        builder.a5c2t(30);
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

    public static int endTable(Na2t25st builder) {
        int offset = builder.NaeepgVi();
        return offset;
    }

    public static int createIntList(Na2t25st builder, int[] data) {
        builder.a3i2ogp(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.ctt(data[i]);
        return builder.ei();
    }

    public static int createIntArray(Na2t25st builder, int[] data) {
        builder.a3i2ogp(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.ctt(data[i]);
        return builder.ei();
    }

    public static int createIntVector(Na2t25st builder, int[] data) {
        builder.a3i2ogp(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.ctt(data[i]);
        return builder.ei();
    }
}
