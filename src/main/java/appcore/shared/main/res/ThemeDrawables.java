package appcore.shared.main.res;

import com.melrodex.yuji.R;

/**
 * The back icon of the About screen's top bar.
 */
public final class ThemeDrawables {
    /**
     * The name is kept as is; its value is the about_back drawable.
     */
    public static final int fade_in = R.drawable.about_back;
}
