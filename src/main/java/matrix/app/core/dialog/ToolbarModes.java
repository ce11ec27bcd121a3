package matrix.app.core.dialog;

import com.melrodex.yuji.R;

/** The main screen's status bar modes, each the colour resource that BaseActivity.configureToolbar applies. */
public final class ToolbarModes {
    /**
     * Each mode is a colour resource id, not an ordinal; compare modes by value only.
     */
    public static final int MODE_HOME = R.color.web_status_home;
    public static final int MODE_DRAWER_OPEN = R.color.web_status_drawer_open;
    public static final int MODE_DRAWER_CLOSED = R.color.web_status_drawer_closed;
}
