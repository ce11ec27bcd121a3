package calmeTo.Na2t25st.Na2t25st.dialog;

import com.melrodex.yuji.R;

/**
 * Strings of the menu's dialogs: the close-account confirmation, the contact link and the share chooser's title.
 */
public final class ResourceStrings {
    /**
     * The message, then the labels of the confirmation's positive and negative buttons.
     */
    public static final int confirm_message = R.string.dialogs_confirm_message;
    public static final int confirm_positive = R.string.dialogs_confirm_positive;
    public static final int confirm_negative = R.string.dialogs_confirm_negative;
    public static final int contact_link = R.string.dialogs_contact_link;
    public static final int chooser_title = R.string.dialogs_chooser_title;
}
