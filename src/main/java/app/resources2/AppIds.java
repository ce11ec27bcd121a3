/*
 * Holds eight named int constants, one per category name, each a compile-time constant that the
 * compiler copies into every class that reads it.
 */
package app.resources2;

public final class AppIds {

public static final int styleIds = 2131099674;

public static final int attrIds = 2131099660;

public static final int viewIds = 2131099677;

public static final int itemIds = 2131099676;

public static final int layoutIds = 2131099679;

public static final int dimenIds = 2131099675;

public static final int colorIds = 2131099661;

public static final int drawableIds = 2131099678;

}
