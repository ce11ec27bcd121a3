/*
 * Declares int constants under numbered names, with descriptive names in slots 09, 10 and 28, each
 * fixed at compile time and read as static fields by other code.
 */
package app.resources2;

public final class AttrIds {

/**
 * Because these are static final ints with literal initializers, callers get the value copied in
 * at compile time; changing a value here has no effect on already-compiled callers until they are
 * rebuilt.
 */
public static final int attr01 = 2130968599;

public static final int attr02 = 2130970110;

public static final int attr03 = 2130968596;

public static final int attr04 = 2130968820;

public static final int attr05 = 2130968654;

public static final int attr06 = 2130969852;

public static final int attr07 = 2130968720;

public static final int attr08 = 2130968635;

/**
 * The names systemStats, downloadRequest and downloadHelper appear again in MiscIds and ViewIds
 * with different values, so code must qualify them with the class; a static import on demand of
 * two of these classes makes the bare name ambiguous where it is used.
 */
public static final int systemStats = 2130970109;

public static final int downloadRequest = 2130970059;

public static final int attr11 = 2130969853;

public static final int attr12 = 2130969214;

public static final int attr13 = 2130969061;

public static final int attr14 = 2130968633;

public static final int attr15 = 2130968910;

public static final int attr16 = 2130968822;

public static final int attr17 = 2130968840;

public static final int attr18 = 2130968825;

public static final int attr19 = 2130969814;

public static final int attr20 = 2130968603;

public static final int attr21 = 2130968634;

public static final int attr22 = 2130969369;

public static final int attr23 = 2130968824;

public static final int attr24 = 2130968823;

public static final int attr25 = 2130968618;

public static final int attr26 = 2130968755;

public static final int attr27 = 2130968746;

public static final int downloadHelper = 2130969816;

public static final int attr29 = 2130968602;

public static final int attr30 = 2130968626;

public static final int attr31 = 2130968622;

public static final int attr32 = 2130968939;

public static final int attr33 = 2130968934;

public static final int attr34 = 2130969895;

public static final int attr35 = 2130968606;

public static final int attr36 = 2130968625;

public static final int attr37 = 2130969215;

public static final int attr38 = 2130968601;

public static final int attr39 = 2130968597;

public static final int attr40 = 2130968604;

}
