/*
 * Shows a dialog from a fixed layout, centred and sized to its content. The user cannot dismiss it
 * with the back key, by cancelling, or by touching outside it.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import app.bootstrap.ResourceIds;

import app.widget.resources.view.dialog.BaseDialog;

public final class CenterDialog extends BaseDialog {
    /**
     * Left empty so the back key does nothing, on top of setCancelable(false).
     */
    @Override
    public void onBackPressed() {
    }

    public CenterDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ResourceIds.dialogLayout);
        Window window = getWindow();
        if (window != null) {
            // Gravity 17 is Gravity.CENTER.
            window.setGravity(17);
        }
        Window window2 = getWindow();
        WindowManager.LayoutParams layoutParams = window2 != null ? window2.getAttributes() : null;
        if (layoutParams != null) {
            // -2 is WindowManager.LayoutParams.WRAP_CONTENT, used for both width and height.
            layoutParams.width = -2;
        }
        if (layoutParams != null) {
            layoutParams.height = -2;
        }
        Window window3 = getWindow();
        if (window3 != null) {
            // Writing the edited params back makes the window apply the new size.
            window3.setAttributes(layoutParams);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
