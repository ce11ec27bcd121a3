/*
 * Holds the resource ids of the SMS sign-in screen's texts as int constants, so the screen names
 * them in one place. Each field is only an id, and the text itself must be resolved through a
 * Context.
 */
package app.shared.core.ui;

import com.melrodex.yuji.R;

/** The SMS sign-in screen's strings. */
public final class StringIds {
    /**
     * Each id resolves per locale through the app's resources, and a renamed resource breaks
     * compilation here rather than at runtime.
     */
    public static final int getCode = R.string.login_get_code;
    public static final int agreementRequired = R.string.login_agreement_required;
    public static final int phoneEmpty = R.string.login_phone_empty;
    public static final int phoneInvalid = R.string.login_phone_invalid;
    public static final int codeRequestBlocked = R.string.login_code_request_blocked;
    public static final int codeRequestRejected = R.string.login_code_request_rejected;
    public static final int codeRequestFailed = R.string.login_code_request_failed;
    public static final int codeInvalid = R.string.login_code_invalid;
    public static final int loginSuccess = R.string.login_success;
    public static final int appNotInstalled = R.string.login_app_not_installed;
    public static final int appLoginFailed = R.string.login_app_failed;
    public static final int agreementText = R.string.login_agreement_text;
    public static final int privacyPolicy = R.string.login_privacy_policy;
    public static final int userAgreement = R.string.login_user_agreement;
}
