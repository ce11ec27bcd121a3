package app.bootstrap.core;

import com.melrodex.yuji.R;

/**
 * The VIP store screen's themes: a sheet over the caller when it is given a height, else full screen.
 */
public final class ThemeIds {
    /**
     * This is the sheet form, used when the screen is given a height. vipStoreTheme is the
     * full-screen form.
     */
    public static final int vipStoreSheetTheme = R.style.VipStoreSheetTheme;
    public static final int vipStoreTheme = R.style.VipStoreTheme;
}
