package lib.view.base.sheet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.melrodex.yuji.R;

/** A menu that slides up from the bottom of the screen, full width, showing the given view. */
public class MenuDialog extends Dialog {
    public MenuDialog(Activity activity, View content) {
        super(activity, R.style.WebDialog);
        setContentView(content);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // The window is null only for a dialog without one; then the default placement stays.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and as tall as the content; BOTTOM gravity places it at the screen's
            // bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
