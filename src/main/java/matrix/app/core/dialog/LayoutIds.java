package matrix.app.core.dialog;

import com.melrodex.yuji.R;

/** Layouts of the main screen's dialogs: the contact menu and the feedback input. */
public final class LayoutIds {
    /**
     * Resource ids from the app's R class; renaming a layout file breaks these.
     */
    public static final int shareMenu = R.layout.web_share_menu;
    public static final int inputDialog = R.layout.web_input_dialog;
}
