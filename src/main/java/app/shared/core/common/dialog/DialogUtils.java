package app.shared.core.common.dialog;

import android.app.Dialog;

import calmeTo.Na2t25st.Na2t25st.N2t2tttee.init.DialogHelper;

/** Shows and dismisses dialogs safely, through {@link DialogHelper}. */
public final class DialogUtils {

    /**
     * Callers use this instead of Dialog.show() so DialogHelper's handling applies in one place.
     */
    public static void show(Dialog dialog) {
        DialogHelper.showSafely(dialog);
    }

    public static void dismiss(Dialog dialog) {
        DialogHelper.dismissSafely(dialog);
    }
}
