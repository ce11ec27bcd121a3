/*
 * Holds the resource ids of the strings shown in the main screen's drawer and dialogs, so callers
 * refer to them through these constants.
 */
package matrix.app.core.dialog;

import com.melrodex.yuji.R;

/** Strings of the main screen's drawer and dialogs. */
public final class StringIds {
    public static final int contactText = R.string.web_contact_text;
    public static final int chooserTitle = R.string.web_chooser_title;
    /**
     * These three ids point at the close-confirmation resources: the message and the two button
     * labels.
     */
    public static final int dialogMessage = R.string.web_close_message;
    public static final int dialogConfirm = R.string.web_close_confirm;
    public static final int dialogCancel = R.string.web_cancel;
    public static final int zeroCountText = R.string.web_zero_count;
}
