package calmeTo.Na2t25st.Na2t25st.N2t2tttee.init;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;
import android.view.WindowManager;

import sdk.app.core.host.StringDecoder;

/**
 * Helper class for safely handling dialog operations.
 */
public class DialogHelper {

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    /**
     * Safely dismiss a dialog, handling context and window state
     * @param dialog The dialog to dismiss
     */
    public static void dismissSafely(Dialog dialog) {
        if (dialog == null) return;
        try {
            Window window = dialog.getWindow();
            if (window == null) return;
            
            // Check window type (attached dialog windows)
            boolean isAttachedDialog = window.getAttributes().type == WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            if (isAttachedDialog) {
                Context context = dialog.getContext();
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing()) {
                        return; // Activity is finishing, don't try to dismiss
                    }
                }
            }
            
            if (dialog.isShowing()) {
                dialog.dismiss();
                // Clear listeners after dismissing
                dialog.setOnDismissListener(null);
                dialog.setOnShowListener(null);
                dialog.setOnKeyListener(null);
                dialog.setOnCancelListener(null);
            }
        } catch (Throwable t) {
        }
    }
    
    /**
     * Safely show a dialog, handling context and window state
     * @param dialog The dialog to show
     * @return true if dialog was shown successfully
     */
    public static boolean showSafely(Dialog dialog) {
        if (dialog == null) return false;
        try {
            Window window = dialog.getWindow();
            if (window == null) return false;
            
            // Check if we're dealing with attached dialog windows
            boolean isAttachedDialog = window.getAttributes().type == 
                WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            
            // Get the dialog owner's context - might be an Activity
            if (isAttachedDialog) {
                // Check if dialog's context is an Activity that's finishing
                Context dialogContext = dialog.getContext();
                if (dialogContext instanceof ContextWrapper) {
                    dialogContext = ((ContextWrapper) dialogContext).getBaseContext();
                }
                if (!(dialogContext instanceof Activity)) return false;
                Activity hostActivity = (Activity) dialogContext;
                if (hostActivity.isFinishing() || hostActivity.isDestroyed()) return false;
            }
            
            if (!dialog.isShowing()) {
                dialog.show();
                return true;
            }
        } catch (Throwable t) {
        }
        return false;
    }
}
