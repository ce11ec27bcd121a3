/*
 * Declares int constants named view01 to view42, with slots 09, 10, 28 and 41 given descriptive
 * names that also appear in MiscIds, where they hold other values.
 */
package app.resources2;

public final class ViewIds {

/**
 * Being compile-time constants, these can be used as switch case labels; removing final or the
 * literal initializer would break any such use.
 */
public static final int view01 = 2131296323;

public static final int view02 = 2131297020;

public static final int view03 = 2131296321;

public static final int view04 = 2131296810;

public static final int view05 = 2131296491;

public static final int view06 = 2131296975;

public static final int view07 = 2131296534;

public static final int view08 = 2131296485;

/**
 * systemStats is 2131297019 and the next constant, downloadRequest, is 2131297002, so adjacent
 * declarations are not consecutive values; look each one up by name.
 */
public static final int systemStats = 2131297019;

public static final int downloadRequest = 2131297002;

public static final int view11 = 2131296976;

public static final int view12 = 2131296925;

public static final int view13 = 2131296924;

public static final int view14 = 2131296467;

public static final int view15 = 2131296921;

public static final int view16 = 2131296911;

public static final int view17 = 2131296920;

public static final int view18 = 2131296919;

public static final int view19 = 2131296950;

public static final int view20 = 2131296329;

public static final int view21 = 2131296484;

public static final int view22 = 2131296932;

public static final int view23 = 2131296913;

public static final int view24 = 2131296912;

public static final int view25 = 2131296336;

public static final int view26 = 2131296719;

public static final int view27 = 2131296579;

public static final int downloadHelper = 2131296953;

public static final int view29 = 2131296327;

public static final int view30 = 2131296466;

public static final int view31 = 2131296344;

public static final int view32 = 2131296923;

public static final int view33 = 2131296922;

public static final int view34 = 2131297001;

public static final int view35 = 2131296335;

public static final int view36 = 2131296414;

public static final int view37 = 2131296926;

public static final int view38 = 2131296326;

public static final int view39 = 2131296322;

public static final int view40 = 2131297022;

/**
 * prefNames is 2131297028 here but 2131230800 in MiscIds, so switching the class qualifier
 * silently switches the value with no compile error.
 */
public static final int prefNames = 2131297028;

public static final int view42 = 2131296333;

}
