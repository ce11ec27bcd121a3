/*
 * Declares int constants, numbered misc01 to misc45 except that slots 10, 11, 31 and 44 carry
 * descriptive names, each a compile-time constant.
 */
package app.resources2;

public final class MiscIds {

/**
 * Numbered suffixes follow declaration order, not value order: misc01 is 2131230729 while misc03,
 * declared later, is 2131230726, so no code may assume the values are sorted.
 */
public static final int misc01 = 2131230729;

public static final int misc02 = 2131230798;

public static final int misc03 = 2131230726;

public static final int misc04 = 2131230757;

public static final int misc05 = 2131230752;

public static final int misc06 = 2131230792;

public static final int misc07 = 2131230801;

public static final int misc08 = 2131230753;

public static final int misc09 = 2131230750;

/**
 * systemStats here is 2131230797, while AttrIds.systemStats is 2130970109; same name, different
 * value, so the owning class decides which one a caller gets.
 */
public static final int systemStats = 2131230797;

public static final int downloadRequest = 2131230796;

public static final int misc12 = 2131230793;

public static final int misc13 = 2131230787;

public static final int misc14 = 2131230786;

public static final int misc15 = 2131230803;

public static final int misc16 = 2131230746;

public static final int misc17 = 2131230778;

public static final int misc18 = 2131230763;

public static final int misc19 = 2131230777;

public static final int misc20 = 2131230776;

public static final int misc21 = 2131230790;

public static final int misc22 = 2131230734;

public static final int misc23 = 2131230747;

public static final int misc24 = 2131230789;

public static final int misc25 = 2131230775;

public static final int misc26 = 2131230774;

public static final int misc27 = 2131230741;

public static final int misc28 = 2131230802;

public static final int misc29 = 2131230756;

public static final int misc30 = 2131230755;

public static final int downloadHelper = 2131230791;

public static final int misc32 = 2131230733;

public static final int misc33 = 2131230745;

public static final int misc34 = 2131230742;

public static final int misc35 = 2131230785;

public static final int misc36 = 2131230784;

public static final int misc37 = 2131230795;

public static final int misc38 = 2131230736;

public static final int misc39 = 2131230743;

public static final int misc40 = 2131230788;

public static final int misc41 = 2131230730;

public static final int misc42 = 2131230728;

public static final int misc43 = 2131230799;

/**
 * prefNames also exists in ViewIds with another value; like the other shared names it sits inside
 * the numbered sequence, taking slot 44 between misc43 and misc45.
 */
public static final int prefNames = 2131230800;

public static final int misc45 = 2131230735;

}
