package app.widget.resources.view.dialog;

import android.app.Activity;
import android.app.Dialog;

/**
 * A dialog over an activity; subclasses set their content and window in onCreate.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Activity activity) {
        // The activity supplies the theme and window token the dialog shows with.
        super(activity);
    }
}
