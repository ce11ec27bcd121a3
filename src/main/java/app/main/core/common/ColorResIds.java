package app.main.core.common;

import com.melrodex.yuji.R;

/** The sign-in links' colour (AgreementSpan, PrivacySpan), as app.shared.core.ui.ColorIds.linkColor. */
public final class ColorResIds {
    /**
     * Change this together with app.shared.core.ui.ColorIds.linkColor so both links keep the same
     * colour.
     */
    public static final int resId = R.color.login_link;
}
