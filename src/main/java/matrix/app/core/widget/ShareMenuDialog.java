package matrix.app.core.widget;

import android.app.Activity;
import android.view.View;

import lib.view.base.sheet.dialog.MenuDialog;

/** The main screen's contact menu (open or copy the contact, send or copy the device info) as a bottom menu. */
public final class ShareMenuDialog extends MenuDialog {
    /**
     * The caller builds the content view; this class adds no behaviour.
     */
    public ShareMenuDialog(Activity activity, View content) {
        super(activity, content);
    }
}
