package app.shared.core.ui;

import com.melrodex.yuji.R;

/** The sign-in screen's colours: its links. */
public final class ColorIds {
    /**
     * A resource id, not a colour value; resolve it through a Context.
     */
    public static final int linkColor = R.color.login_link;
}
