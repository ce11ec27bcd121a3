package calmeTo.Na2t25st.Na2t25st.dialog;

import com.melrodex.yuji.R;

/**
 * Layouts of the menu's rows and dialogs and of the permission request.
 */
public final class ResourceIdsE {
    /**
     * Layout resource ids, passed to inflate.
     */
    public static final int item_menu = R.layout.item_menu;
    public static final int dialog_contact = R.layout.dialog_contact;
    public static final int dialog_input = R.layout.dialog_input;
    public static final int dialog_permission_request = R.layout.dialog_permission_request;
}
