package appcore.shared.main.dialog;

import com.melrodex.yuji.R;

/**
 * Strings of the About screen: its two links and the copyright line (with the device's uuid).
 */
public final class ResourceStrings {
    /**
     * String resource ids, not text; resolve them with getString before showing.
     */
    public static final int privacy_policy = R.string.dialogs_privacy_policy;
    public static final int and = R.string.dialogs_and;
    public static final int user_agreement = R.string.dialogs_user_agreement;
    public static final int copyright = R.string.dialogs_copyright;
}
