/*
 * Collects the phone sign-in screen's string resource ids as int constants: labels, code-sending
 * errors, validation messages, sign-in results and the agreement texts.
 */
package app.client.core.account;

import com.melrodex.yuji.R;

/** The phone sign-in screen's strings. */
public final class StringResIds {
    /**
     * The values are resource ids, not text; they must be resolved through Context.getString or a
     * TextView's setText(int).
     */
    public static final int sendCodeText = R.string.login_send_code;
    public static final int codeSendFailed = R.string.login_code_send_failed;
    public static final int codeSendFailedHint = R.string.login_code_send_failed_hint;
    public static final int codeSendError = R.string.login_code_send_error;
    public static final int agreementNotChecked = R.string.login_agreement_not_checked;
    public static final int phoneNumberInvalid = R.string.login_phone_invalid;
    public static final int quickLoginAppMissing = R.string.login_quick_app_missing;
    public static final int loginSucceeded = R.string.login_success;
    public static final int quickLoginFailed = R.string.login_quick_failed;
    public static final int agreementText = R.string.login_terms_text;
    public static final int agreementLinkText = R.string.login_terms_link;
    public static final int privacyLinkText = R.string.login_privacy_policy;
    public static final int codeInvalid = R.string.login_code_invalid;
}
