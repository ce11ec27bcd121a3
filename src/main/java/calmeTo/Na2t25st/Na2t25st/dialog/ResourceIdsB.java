/*
 * Gathers view ids from R under short names for the menu, dialog and permission code, so lookups
 * go through this class. Each field copies its R.id value.
 */
package calmeTo.Na2t25st.Na2t25st.dialog;

import com.melrodex.yuji.R;

/**
 * View ids of the menu's rows and dialogs, the main screen's share menu and input dialog, and the permission request.
 */
public final class ResourceIdsB {
    /**
     * Icon and title views of one menu row.
     */
    public static final int iv_icon = R.id.iv_icon;
    public static final int tv_title = R.id.tv_title;
    /**
     * The btn_ and et_ ids and the camelCase ids below name the same roles in two naming styles.
     * Each id must exist in whichever layout is searched.
     */
    public static final int btn_open_link = R.id.btn_open_link;
    public static final int btn_copy_link = R.id.btn_copy_link;
    public static final int btn_send_id = R.id.btn_send_id;
    public static final int btn_copy_id = R.id.btn_copy_id;
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int btn_confirm = R.id.btn_confirm;
    public static final int et_input = R.id.et_input;
    public static final int confirmButton = R.id.confirmButton;
    public static final int cancelButton = R.id.cancelButton;
    public static final int inputEdit = R.id.inputEdit;
    public static final int contactButton = R.id.contactButton;
    public static final int copyContactButton = R.id.copyContactButton;
    public static final int sendInfoButton = R.id.sendInfoButton;
    public static final int copyInfoButton = R.id.copyInfoButton;
    /**
     * Rows and buttons of the permission request.
     */
    public static final int ll_notification = R.id.ll_notification;
    public static final int ll_overlay = R.id.ll_overlay;
    public static final int ll_usage_access = R.id.ll_usage_access;
    public static final int tv_allow = R.id.tv_allow;
    public static final int tv_cancel = R.id.tv_cancel;
}
