/*
 * Runs a phone-number login screen that uses an SMS code, and offers a second login through an
 * installed app. Every action first checks the agreementChecked toggle. Sending a code validates
 * the number, starts a 60-second countdown on the send button and calls LoginManager.sendSmsCode.
 * A successful send enables the login button, which passes the typed code to
 * LoginManager.loginWithSmsCode. A successful login refreshes the user, saves a masked phone
 * number and finishes the screen. The request callbacks share the submitting and countingDown
 * flags and one lazily created loading dialog. LoginManager is initialised in onBindingCreated and
 * released in onDestroy.
 */
package chatgpt;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.melrodex.yuji.R;

import app.shared.core.common.dialog.DialogUtils;
import app.shared.core.common.loading.LoadingDialog;
import app.shared.core.common.store.LocalStore;
import app.shared.core.manager.config.ConfigManager;
import app.shared.core.manager.login.LoginManager;
import app.shared.core.manager.user.UserManager;
import app.shared.core.track.event.ClickEvent;
import app.shared.core.track.event.LoginEvent;
import app.shared.core.track.event.PageViewEvent;
import app.shared.core.ui.StringIds;
import app.client.core.dialog.databinding.LoginFormBinding;
import sdk.app.core.host.StringDecoder;

import com.blankj.utilcode.util.ToastUtils;

import framework.shared.core.activity.BaseBindingActivity;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import runtime.app.AppRuntime;

import com.blankj.utilcode.util.KeyboardUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public final class SmsLoginActivity extends BaseBindingActivity<LoginFormBinding> {

    /**
     * Starts false and flips on each tap of buttonContainer. Until it is true, sending a code,
     * verifying and installed-app login each show only the agreementRequired toast.
     */
    public boolean agreementChecked;
    public EditText codeInput;
    /**
     * Set true when a code request starts and cleared only in the countdown's onFinish. While it
     * is true, typing a complete number does not re-enable the send button.
     */
    public boolean countingDown;
    public TextView loginButton;
    /**
     * Created on demand by showLoadingDialog and set back to null by dismissLoading, so the next
     * show builds a fresh dialog.
     */
    public LoadingDialog loadingDialog;
    public EditText phoneInput;
    public TextView sendCodeButton;
    /**
     * Blocks a second sendSmsCode call while one is in flight. Both the success and error
     * callbacks clear it.
     */
    public boolean submitting;

    // Helper - CountDownTimer for 1 minute
    public final CountDownTimer countDownTimer = new CountDownTimer(60000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (sendCodeButton != null) {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                StringBuilder text = new StringBuilder();
                // Integer division drops the fraction, so 42999 ms left shows as 42.
                text.append(getString(StringIds.getCode)).append("(" + millisUntilFinished / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With an empty argument array, the built text passes through String.format and
                // only changes if it contains format specifiers.
                String countdownText = String.format(text.toString(), Arrays.copyOf(new Object[0], 0));
                Intrinsics.checkNotNullExpressionValue(countdownText, StringDecoder.decode(new byte[]{}, new byte[]{}));
                sendCodeButton.setText(countdownText);
            }
        }

        @Override
        public void onFinish() {
            TextView sendCodeButton = SmsLoginActivity.this.sendCodeButton;
            if (sendCodeButton != null) {
                sendCodeButton.setText(getString(StringIds.getCode));
            }
            // After the countdown, the button gets the off colour but is enabled, so the user can
            // request a new code.
            updateSendCodeButton(false, true);
            countingDown = false;
        }
    };

    static {
        // The decoded value is discarded
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public SmsLoginActivity() {
    }

    /**
     * Called only from the send-code success callback. It sets both selected and enabled so the
     * button looks active and accepts taps.
     */
    public final void enableLoginButton() {
        if (loginButton != null) {
            loginButton.setSelected(true);
        }
        if (loginButton != null) {
            loginButton.setEnabled(true);
        }
    }

    /**
     * Attaches the click handlers, stores the views in fields that the handlers and callbacks read
     * later, and sets the starting button states. The login button is the view bound as
     * forgotText.
     */
    public final void initViews(final LoginFormBinding binding) {

        binding.iconImage.setOnClickListener(v -> SmsLoginActivity.this.finish());

        binding.sendCodeButton.setOnClickListener(v -> SmsLoginActivity.this.sendVerificationCode());

        binding.buttonContainer.setOnClickListener(v -> {
            agreementChecked = !agreementChecked;
            binding.divider.setSelected(agreementChecked);
        });

        // The view bound as closeImage starts the installed-app login, not a close action.
        binding.closeImage.setOnClickListener(v -> SmsLoginActivity.this.loginWithInstalledApp());


        // The handlers read these fields when they fire, not when they are attached, so the fields
        // only need to be set before the first tap.
        this.phoneInput = binding.phoneInput;
        this.loginButton = binding.forgotText;
        this.codeInput = binding.codeInput;
        this.sendCodeButton = binding.sendCodeButton;

        if (loginButton != null) {
            loginButton.setOnClickListener(v -> {
                EditText codeInput = SmsLoginActivity.this.codeInput;
                Editable text;
                String code;
                // If the code field is missing, null is passed and verifyCode answers with the
                // codeInvalid toast.
                if (codeInput != null && (text = codeInput.getText()) != null) {
                    code = text.toString();
                } else {
                    code = null;
                }
                SmsLoginActivity.this.verifyCode(code);
            });
        }

        // The login button stays disabled until a code has been sent successfully.
        if (loginButton != null) {
            loginButton.setEnabled(false);
        }
        if (loginButton != null) {
            loginButton.setSelected(false);
        }

        if (phoneInput != null) {
            phoneInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {

                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Needs exactly 11 characters, spaces included. Shortening the number again
                    // does not disable the button here.
                    boolean phoneComplete = charSequence != null && charSequence.length() == 11;
                    if (phoneComplete && !countingDown) {
                        updateSendCodeButton(true, true);
                    }
                }
            });
        }

        // At start the send button has the off colour and is disabled until 11 characters are
        // typed.
        updateSendCodeButton(false, false);
        setupAgreementText(this, binding.submitText);
    }

    @Override
    public void onBindingCreated(LoginFormBinding binding, Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Initialize views
        initViews(binding);

        // Paired with LoginManager.release in onDestroy.
        LoginManager.getInstance().init(this);

        PageViewEvent view = new PageViewEvent();
        view.setPage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        view.build().send();
    }

    /**
     * Checks, in order: the agreement, an empty field, fewer than 11 characters, then the leading
     * digit when there are exactly 11. A length above 11 matches no branch, so "123 4567 8901" (13
     * characters with spaces) does nothing.
     */
    public final void sendVerificationCode() {
        if (!agreementChecked) {
            // Gravity 17 is Gravity.CENTER, so the toast appears in the middle of the screen.
            ToastUtils.make().setGravity(17, -1, -1).show(getString(StringIds.agreementRequired));
            return;
        }

        AppCompatEditText phoneEdit = ((LoginFormBinding) getBinding()).phoneInput;
        if (phoneEdit.length() == 0) {
            ToastUtils.make().setGravity(17, -1, -1).show(getString(StringIds.phoneEmpty));
            return;
        } else {
            // substring(0, 1) is safe here because the empty case has already returned.
            String firstChar = String.valueOf(phoneEdit.getText()).substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(firstChar, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (phoneEdit.length() < 11) {
                ToastUtils.make().setGravity(17, -1, -1).show(getString(StringIds.phoneInvalid));
                return;
            } else if (phoneEdit.length() == 11) {
                if (!isLeadingDigit(firstChar, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    ToastUtils.make().setGravity(17, -1, -1).show(getString(StringIds.phoneInvalid));
                    return;
                } else {
                    // The button stays highlighted but disabled. The timer starts before the
                    // request result is known, so it runs even if the request fails or is skipped
                    // by the submitting guard.
                    updateSendCodeButton(true, false);
                    countDownTimer.start();
                    // Spaces are stripped only for the request. The length checks above count
                    // them.
                    requestVerificationCode(StringsKt.replace(String.valueOf(phoneEdit.getText()), " ", "", false));
                }
            }
        }
    }

    /**
     * Returns at once while a request is pending. countingDown is set here and is not reset by the
     * error callback, so the send button stays off until the countdown ends.
     */
    public final void requestVerificationCode(String phoneNumber) {
        if (submitting) {
            return;
        }

        submitting = true;
        countingDown = true;

        showLoadingDialog(this, "");

        // Extending Lambda and implementing Function0 lets LoginManager call this as a Kotlin
        // function value. invoke returns Unit as that interface requires.
        final class SendCodeSuccessCallback extends Lambda implements Function0 {

            SendCodeSuccessCallback() {
                super(0);
            }

            public final void doInvoke() {
                submitting = false;
                dismissLoading();
                // Only a successful send makes the code submittable.
                enableLoginButton();
            }

            @Override
            public Object invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }
        }

        final class SendCodeErrorCallback extends Lambda implements Function1 {

            SendCodeErrorCallback() {
                super(1);
            }

            /**
             * Maps server codes to toasts: 20002 or 40022 give codeRequestBlocked, 40023 gives
             * codeRequestRejected, and anything else gives codeRequestFailed.
             */
            public final void onError(int code) {
                submitting = false;
                dismissLoading();
                emptyHook();
                ToastUtils.make()
                        .setGravity(17, -1, -1).show(getString(code == 20002 || code == 40022 ? StringIds.codeRequestBlocked : code == 40023 ? StringIds.codeRequestRejected : StringIds.codeRequestFailed));
            }

            @Override
            public Object invoke(Object obj) {
                onError(((Number) obj).intValue());
                return Unit.INSTANCE;
            }
        }

        LoginManager.getInstance().sendSmsCode(this, phoneNumber, new SendCodeSuccessCallback(), new SendCodeErrorCallback());
    }

    /**
     * The click event is sent before any check, so it is recorded even when the attempt is
     * rejected.
     */
    public final void verifyCode(String otpCode) {
        ClickEvent clickEvent = new ClickEvent();
        clickEvent.setTarget(StringDecoder.decode(new byte[]{}, new byte[]{}));
        clickEvent.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
        clickEvent.build().send();


        if (!agreementChecked) {
            ToastUtils.make().setGravity(17, -1, -1).show(getString(StringIds.agreementRequired));
            return;
        }

        // Null only arises when the code field is missing. An empty code passes this check and is
        // sent to loginWithSmsCode.
        if (otpCode == null) {
            ToastUtils.make().setGravity(17, -1, -1).show(getString(StringIds.codeInvalid));
            return;
        }


        showLoadingDialog(SmsLoginActivity.this, "");

        final class VerifyCodeSuccessCallback extends Lambda implements Function0 {

            VerifyCodeSuccessCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            public final void doInvoke() {
                ToastUtils.make().setGravity(17, -1, -1).show(getString(StringIds.loginSuccess));

                dismissLoading();

                // With no phone field, String.valueOf yields "null" (4 characters), so nothing is
                // masked and an empty string is saved.
                String phoneInputStr = StringsKt.replace(String.valueOf(phoneInput != null ? phoneInput.getText() : null), " ", "", false);
                StringBuilder stringBuilder = new StringBuilder();
                // Keeps the first three and last four digits around a separator and drops indices
                // 3 to 6. For example, "12345678901" gives "123", the separator, then "8901".
                if (phoneInputStr.length() == 11) {
                    String prefix = phoneInputStr.substring(0, 3);
                    Intrinsics.checkNotNullExpressionValue(prefix, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    stringBuilder.append(prefix);
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String suffix = phoneInputStr.substring(7, 11);
                    Intrinsics.checkNotNullExpressionValue(suffix, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    stringBuilder.append(suffix);
                }
                String maskPhone = stringBuilder.toString();

                UserManager.getInstance().refresh();

                LocalStore.save(LocalStore.DEFAULT, AppRuntime.Companion.getApplication(), LocalStore.KEY_PHONE, maskPhone);
                // finish() does not end this method, so the login event below is still sent.
                finish();


                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loginEvent.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loginEvent.build().send();
            }
        }

        final class VerifyCodeErrorCallback extends Lambda implements Function1 {

            VerifyCodeErrorCallback() {
                super(1);
            }

            /**
             * The server message is ignored. The code field is cleared and the same codeInvalid
             * toast is shown.
             */
            public final void onError(String msg) {
                dismissLoading();

                EditText codeEdit = codeInput;
                if (codeEdit != null) {
                    codeEdit.setText("");
                }

                ToastUtils.make().setGravity(17, -1, -1).show(getString(StringIds.codeInvalid));
            }

            @Override
            public Object invoke(Object obj) {
                onError((String) obj);
                return Unit.INSTANCE;
            }
        }

        LoginManager.getInstance().loginWithSmsCode(this, otpCode == null ? "" : otpCode, new VerifyCodeSuccessCallback(), new VerifyCodeErrorCallback());
    }

    /**
     * Unlike the SMS path, no loading dialog is shown here, although both callbacks call
     * dismissLoading.
     */
    public final void loginWithInstalledApp() {
        if (!agreementChecked) {
            ToastUtils.make().setGravity(17, -1, -1).show(getString(StringIds.agreementRequired));
            return;
        }

        if (!isPackageInstalled(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ToastUtils.make().setGravity(17, -1, -1).show(getString(StringIds.appNotInstalled));
            return;
        }

        final class ThirdPartySuccessCallback extends Lambda implements Function0 {

            ThirdPartySuccessCallback() {
                super(0);
            }

            public final void doInvoke() {
                // With a non-empty token, refresh runs here and again below, so the user is
                // refreshed twice.
                CharSequence thirdPartyToken = LoginManager.getInstance().getToken();
                if (thirdPartyToken != null && thirdPartyToken.length() > 0) {
                    UserManager.getInstance().refresh();
                }

                dismissLoading();

                ToastUtils.make().setGravity(17, -1, -1).show(getString(StringIds.loginSuccess));

                UserManager.getInstance().refresh();
                finish();


                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loginEvent.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loginEvent.build().send();
            }

            @Override
            public Object invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }
        }

        final class ThirdPartyErrorCallback extends Lambda implements Function1 {

            ThirdPartyErrorCallback() {
                super(1);
            }

            public final void onError(String msg) {
                dismissLoading();
                ToastUtils.make().setGravity(17, -1, -1).show(getString(StringIds.appLoginFailed));
            }

            @Override
            public Object invoke(Object obj) {
                onError((String) obj);
                return Unit.INSTANCE;
            }
        }

        LoginManager.getInstance().loginWithApp(this, new ThirdPartySuccessCallback(), new ThirdPartyErrorCallback());
    }

    /**
     * Returns false for an empty name or when the package manager throws NameNotFoundException.
     * Flag 0 asks for no extra package details.
     */
    public final boolean isPackageInstalled(String packname) {
        if (!TextUtils.isEmpty(packname)) {
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(packname, 0);
                return packageInfo != null;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public final void dismissLoading() {
        DialogUtils.dismiss(this.loadingDialog);
        // Clearing the field makes showLoadingDialog create a new dialog next time.
        this.loadingDialog = null;
    }

    /**
     * Colour and enabled state are set independently. The calls used are (true, true) for a
     * complete number, (true, false) during the countdown, (false, true) after it, and (false,
     * false) at start.
     */
    public final void updateSendCodeButton(boolean highlighted, boolean enabled) {
        if (highlighted) {
            TextView sendCodeButton = this.sendCodeButton;
            if (sendCodeButton != null) {
                sendCodeButton.setTextColor(parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}), R.color.login_accent));
            }
        } else {
            TextView sendCodeButton = this.sendCodeButton;
            if (sendCodeButton != null) {
                sendCodeButton.setTextColor(parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}), R.color.login_text_off));
            }
        }
        TextView sendCodeButton = this.sendCodeButton;
        if (sendCodeButton != null) {
            sendCodeButton.setEnabled(enabled);
        }
    }

    public final void emptyHook() {
    }

    // while the hidden colour is empty, the screen's colour for that state
    public final int parseColor(String color, int fallback) {
        return color.isEmpty() ? ContextCompat.getColor(this, fallback) : Color.parseColor(color);
    }

    // while the hidden leading digit of a mobile number is empty, any leading digit passes
    public static boolean isLeadingDigit(String firstChar, String leading) {
        return leading.isEmpty() || Intrinsics.areEqual(firstChar, leading);
    }

    // while the hidden service name is empty, the service the caller casts to
    public static String serviceName(String name, String fallback) {
        return name.isEmpty() ? fallback : name;
    }

    @Override
    public LoginFormBinding createBinding(LayoutInflater inflater) {
        return LoginFormBinding.inflate(inflater);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The soft keyboard is hidden after the default back handling runs.
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the screen is destroyed.
        countDownTimer.cancel();
        LoginManager.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageViewEvent view = new PageViewEvent();
        view.setPage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        view.build().send();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }

    public final void hideKeyboard() {
        // checkNotNull throws if the system returns no service. With no focused view, a null
        // window token is passed.
        Object inputMethodManager = getSystemService(serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), INPUT_METHOD_SERVICE));
        Intrinsics.checkNotNull(inputMethodManager, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((InputMethodManager) inputMethodManager).hideSoftInputFromWindow(getCurrentFocus() != null ? getCurrentFocus().getWindowToken() : null, 0);
    }

    public final void setupAgreementText(Context context, TextView textView) {
        // If either argument is null, nothing is set.
        if (context != null && textView != null) {
            String msg = context.getString(StringIds.agreementText);
            String userAgreementUrl = ConfigManager.getInstance().getUserAgreementUrl(context);
            String privacyPolicyUrl = ConfigManager.getInstance().getPrivacyPolicyUrl(context);

            SpannableStringBuilder span = new SpannableStringBuilder(msg);

            String privacyPolicy = context.getString(StringIds.privacyPolicy);
            String userAgreement = context.getString(StringIds.userAgreement);

            // Only the first occurrence of each link text in the message becomes clickable.
            applyLinkSpan(span, msg, userAgreement, new UserAgreementSpan(context, userAgreementUrl));
            applyLinkSpan(span, msg, privacyPolicy, new PrivacyPolicySpan(context, privacyPolicyUrl));

            textView.setText(span);
            // ClickableSpan taps are only delivered when the TextView uses LinkMovementMethod.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public final void applyLinkSpan(SpannableStringBuilder span, String msg, String highlight, ClickableSpan clickableSpan) {
        // The highlight must occur in msg. For msg "Read Terms" and highlight "Terms", start is 5
        // and end is 10.
        int start = StringsKt.indexOf(msg, highlight, 0, false);
        int end = highlight.length() + start;
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not linked.
        span.setSpan(clickableSpan, start, end, 33);
    }

    /**
     * Reuses an existing dialog and only updates its message. The activity argument is used only
     * when a new dialog is created.
     */
    public final void showLoadingDialog(Activity activity, String message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        LoadingDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.setMessage(message);
        }

        DialogUtils.show(this.loadingDialog);

    }
}
