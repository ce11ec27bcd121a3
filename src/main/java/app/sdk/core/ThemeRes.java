package app.sdk.core;

import com.melrodex.yuji.R;

/**
 * Colours of the store page's loading cover.
 */
public final class ThemeRes {
    /**
     * A resource id, not a colour value; resolve it through Resources before drawing.
     */
    public static final int secondaryTextColor = R.color.vip_secondary_text;
}
