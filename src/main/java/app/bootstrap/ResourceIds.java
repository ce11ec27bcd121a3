/*
 * Holds six Android resource ids as integer literals, plus a dialog layout id read from the
 * generated R class. Only dialogLayout is tied to R, so the literals stay as written if resources
 * change.
 */
package app.bootstrap;

public final class ResourceIds {

    public static final int resIdPrimary;
    public static final int resIdSecondary;
    public static final int resIdTertiary;
    public static final int resIdQuaternary;
    public static final int resIdQuinary;
    public static final int resIdSenary;
    // the purchase's centred loading dialog (CenterDialog)
    public static final int dialogLayout = com.melrodex.yuji.R.layout.vip_loading_dialog;

    static {
        // Because these are assigned in a static block, they are not compile-time constants, and
        // other classes read them at runtime rather than inlining them.
        resIdPrimary = 2131492939;
        resIdSecondary = 2131492921;
        resIdTertiary = 2131492944;
        resIdQuaternary = 2131492943;
        resIdQuinary = 2131492940;
        resIdSenary = 2131492938;
    }
}
