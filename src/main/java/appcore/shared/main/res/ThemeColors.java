package appcore.shared.main.res;

import com.melrodex.yuji.R;

/**
 * The About screen's title and link colours.
 */
public final class ThemeColors {
    /**
     * Colour resource ids; resolve them before use.
     */
    public static final int colorAccent = R.color.dialogs_accent;
    public static final int primaryColor = R.color.dialogs_primary;
}
