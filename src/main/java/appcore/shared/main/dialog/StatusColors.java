package appcore.shared.main.dialog;

import com.melrodex.yuji.R;

/**
 * Status-bar colours of the light and dark screens.
 */
public final class StatusColors {
    /**
     * Colour resource ids, not colour values; resolve them before use.
     */
    public static final int light_status = R.color.dialogs_status_light;
    public static final int dark_status = R.color.dialogs_status_dark;
}
