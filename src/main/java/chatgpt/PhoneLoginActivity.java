/*
 * Drives a phone-number login screen with two routes: a code flow and a one-click quick login. A
 * tap on contentFrame toggles the agreed flag, which every action checks first. The code flow runs
 * sendVerificationCode, which validates the number, starts the 60-second countDownTimer and calls
 * startPhoneLogin to create authHelper and hand it the number. verifyCode later sends the typed
 * code through that same authHelper, so it does nothing before startPhoneLogin has run.
 * oneClickLogin instead uses a lazily built QuickLoginManager. Both routes share one LoadingDialog
 * through showLoading and dismissLoadingDialog, and a successful login finishes the activity.
 */
package chatgpt;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import app.client.core.account.PaySdk;
import app.client.core.account.StringResIds;
import app.main.core.common.databinding.PhoneLoginBinding;
import sdk.app.core.api.AppInfo;
import framework.modules.common.services.EventTracker;
import sdk.app.core.host.StringDecoder;
import app.shared.core.common.loading.LoadingDialog;
import calmeTo.Na2t25st.Na2t25st.N2t2tttee.init.DialogHelper;
import calmeTo.Na2t25st.Na2t25st.N2t2tttee.prefs.PrefsHelper;
import app.shared.core.common.store.LocalStore;

import base.core.ui.activity.BaseBindingActivity;

import app.error.CodeException;
import app.account.sdk.core.login.LoginHandler;
import app.account.sdk.core.login.LoginListener;
import app.sync.CacheRecord;
import sdk.account.core.quick.QuickLoginManager;
import sdk.core.api.SdkFacade;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 应用内的手机号码登录页面
 */
public final class PhoneLoginActivity extends BaseBindingActivity<PhoneLoginBinding> {
    /**
     * Runs for 60 seconds with a tick each second. While it runs, countingDown is true, which
     * stops the phone watcher from re-enabling sendCodeView. onFinish restores the label, enables
     * the view and clears its selected state.
     */
    public final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onFinish() {
            TextView textView = PhoneLoginActivity.this.sendCodeView;
            if (textView != null) {
                textView.setText(PhoneLoginActivity.this.getString(StringResIds.sendCodeText));
            }
            TextView textView1 = PhoneLoginActivity.this.sendCodeView;
            if (textView1 != null) {
                textView1.setEnabled(true);
            }
            TextView textView2 = PhoneLoginActivity.this.sendCodeView;
            if (textView2 != null) {
                textView2.setSelected(false);
            }
            countingDown = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            TextView textView = PhoneLoginActivity.this.sendCodeView;
            if (textView != null) {
                // Appends the whole seconds left, floored by integer division: at 42,700 ms
                // remaining the label ends in 42.
                textView.setText(PhoneLoginActivity.this.getString(StringResIds.sendCodeText) + millisUntilFinished / 1000+"" );
            }
        }
    };

    /**
     * Set only by taps on contentFrame; sendVerificationCode, oneClickLogin and verifyCode all
     * refuse to go on while it is false.
     */
    public boolean agreed;
    public EditText phoneInput;
    /**
     * Bound to binding.descriptionText, and its click submits the typed code through verifyCode.
     * It starts disabled and is enabled by resetGetCodeButton after startPhoneLogin succeeds.
     */
    public TextView getCodeButton;
    public EditText codeInput;
    public TextView sendCodeView;
    /**
     * Keeps startPhoneLogin from sending a second request while one is pending. It is cleared on
     * success, on failure, on onPrepareFinish, or when the handler cannot be created.
     */
    public boolean submitting;
    public LoadingDialog loadingDialog;
    public boolean countingDown;
    /**
     * Built on the first oneClickLogin and unregistered in onDestroy.
     */
    public QuickLoginManager quickLoginHelper;
    /**
     * Created by startPhoneLogin and kept for verifyCode, which calls receiveToken on it.
     */
    public LoginHandler authHelper;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void bindViews(PhoneLoginBinding binding, Bundle savedInstanceState) {
        // Makes the status bar translucent with light-mode styling before the views are wired.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        initViews(binding);
    }

    /**
     * Called only from the success callback of startPhoneLogin, so the code-submit button becomes
     * usable once a code has been requested.
     */
    public final void resetGetCodeButton() {
        if (this.getCodeButton != null) {
            TextView textView0 = this.getCodeButton;
            if (textView0 != null) {
                textView0.setSelected(true);
            }
            TextView textView2 = this.getCodeButton;
            if (textView2 != null) {
                textView2.setEnabled(true);
            }
        }
    }

    public final void initViews(PhoneLoginBinding binding) {
        binding.iconImage.setOnClickListener(v -> finish());
        binding.sendCodeView.setOnClickListener(v -> {
            sendVerificationCode();
        });
        binding.contentFrame.setOnClickListener(v -> {
            // dividerView's selected state mirrors the agreed flag.
            agreed = !agreed;
            binding.dividerView.setSelected(agreed);
        });

        // These fields are assigned after the click listeners are registered; that order works
        // because the listeners read the fields only when tapped.
        phoneInput = binding.phoneInput;
        getCodeButton = binding.descriptionText;
        codeInput = binding.codeInput;
        sendCodeView = binding.sendCodeView;

        binding.closeButton.setOnClickListener(v -> {
            oneClickLogin();
        });
        if (getCodeButton != null) {
            getCodeButton.setOnClickListener(v -> {
                // A missing field or text leaves the code null, which verifyCode rejects with the
                // codeInvalid toast.
                String code = null;
                if (codeInput != null) {
                    Editable text = codeInput.getText();
                    if (text != null) {
                        code = text.toString();
                    }
                }
                verifyCode(code);
            });
        }

        // The submit button stays disabled until a code request succeeds.
        TextView textView2 = getCodeButton;
        if (textView2 != null) {
            textView2.setEnabled(false);
        }

        if (phoneInput != null) {
            phoneInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Enables sendCodeView only when the text reaches exactly 11 characters and no
                    // countdown is running; other lengths leave its state as it was.
                    if (s != null && s.length() == 11 && !countingDown) { //等于11位才可以点击
                        TextView textView = sendCodeView;
                        if (textView != null) {
                            textView.setSelected(false);
                        }
                        TextView sendCodeView2 = sendCodeView;
                        if (sendCodeView2 != null) {
                            sendCodeView2.setEnabled(true);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        // sendCodeView starts selected and disabled, waiting for the watcher above.
        TextView sendCodeView3 = sendCodeView;
        if (sendCodeView3 != null) {
            sendCodeView3.setSelected(true);
        }
        TextView textView3 = sendCodeView;
        if (textView3 != null) {
            textView3.setEnabled(false);
        }

        setAgreementText(this, binding.footerText);
    }

    /**
     * 隐藏键盘
     */
    public final void hideKeyboard() {
        // Passes a null token when no view has focus; onStop calls this so the keyboard closes
        // when the screen leaves view.
        InputMethodManager imm = (InputMethodManager) getSystemService(SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), INPUT_METHOD_SERVICE));
        View currentFocus = getCurrentFocus();
        imm.hideSoftInputFromWindow(currentFocus != null ? currentFocus.getWindowToken() : null, 0);
    }

    /**
     * 启动手机号登陆
     */
    public final void startPhoneLogin(String phone) {
        if (submitting) {
            return;
        }
        submitting = true;
        showLoading(PhoneLoginActivity.this, "");

        try {
            // The CodeException path clears the submitting flag and the loading dialog so the user
            // can retry.
            authHelper = LoginHandler.LoginHandlerFactory.createHandler(this, 8);
        } catch (CodeException e) {
            e.printStackTrace();
            submitting = false;
            dismissLoadingDialog();
            return;
        }
        if (null != authHelper) {
            Bundle bundle = new Bundle();
            // The number arrives here with spaces already removed by sendVerificationCode.
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), phone);
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (authHelper != null) {
                // restore starts the request. Success only clears the flag and the dialog and
                // enables the submit button, leaving the countdown running.
                authHelper.restore(bundle, new LoginListener() {
                    @Override
                    public void onPreLogin(int op) {
                    }

                    @Override
                    public void onPrePrepare(int op) {

                    }

                    @Override
                    public void onLoginSuccess(CacheRecord accountInfo) {
                        submitting = false;
                        dismissLoadingDialog();
                        resetGetCodeButton();
                    }

                    @Override
                    public void onPrepareFinish() {
                        submitting = false;
                    }

                    @Override
                    public void onLoginFailed(int code, String errorMsg) {
                        // 登陆失败信息，衔接业务逻辑
                        submitting = false;
                        dismissLoadingDialog();
                        onLoginCleanup();
                        // Codes 20002 and 40022 show codeSendFailed, 40023 shows codeSendFailed
                        // followed by codeSendFailedHint, and any other code shows codeSendError.
                        switch (code) {
                            case 20002:
                            case 40022:
                                ToastUtils.showShort(getString(StringResIds.codeSendFailed));
                                break;
                            case 40023:
                                ToastUtils.showShort(getString(StringResIds.codeSendFailed));
                                ToastUtils.showShort(getString(StringResIds.codeSendFailedHint));
                                break;
                            default:
                                ToastUtils.showShort(getString(StringResIds.codeSendError));
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Length counts raw characters, spaces included. Under 11 gives phoneNumberInvalid, exactly 11
     * goes on to the leading-character check, and over 11 or an empty field returns with no
     * message.
     */
    public final void sendVerificationCode() {
        if (!agreed) {
            ToastUtils.showShort(getString(StringResIds.agreementNotChecked));
            return;
        }

        EditText phoneEdit = getBinding().phoneInput;
        if (phoneEdit.length() == 0) {
            return;
        }
        // substring(0,1) needs at least one character, which the empty check above guarantees.
        String firstChar = phoneEdit.getText().toString().substring(0,1);

        if (phoneEdit.length() < 11) {
            ToastUtils.showShort(getString(StringResIds.phoneNumberInvalid));
        } else if (phoneEdit.length() == 11) {
            // The first character goes to SmsLoginActivity.isLeadingDigit together with a decoded
            // argument; a false result rejects the number.
            if (!SmsLoginActivity.isLeadingDigit(firstChar, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ToastUtils.showShort(getString(StringResIds.phoneNumberInvalid));
            } else {
                //进入倒计时
                if (sendCodeView != null) {
                    sendCodeView.setSelected(true);
                }
                if (sendCodeView != null) {
                    sendCodeView.setEnabled(false);
                }
                // The countdown starts before the request is made, so sendCodeView stays disabled
                // for the full 60 seconds whatever the request's outcome.
                countDownTimer.start();
                countingDown = true;
                // Spaces are removed from the number sent to the handler, although the length
                // check above counted them.
                startPhoneLogin(phoneEdit.getText().toString().replace(" ", ""));
            }
        }
    }

    public final void oneClickLogin() {
        if (!agreed) {
            ToastUtils.showShort(getString(StringResIds.agreementNotChecked));
            return;
        }
        // The quick route needs a particular package to be installed, checked through
        // isPackageInstalled with a decoded name; without it the quickLoginAppMissing toast shows.
        if (!isPackageInstalled(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ToastUtils.showShort(getString(StringResIds.quickLoginAppMissing));
            return;
        } else {
            // Reused across taps, so only one manager is created per activity; onDestroy
            // unregisters it.
            if (quickLoginHelper == null) {
                quickLoginHelper = new QuickLoginManager(this);
            }
            if (null != quickLoginHelper) {
                quickLoginHelper.requestLogin(new LoginListener() {
                    @Override
                    public void onPreLogin(int op) {
                        //登录中 未实现回调，Prepare中显示loading
                    }

                    @Override
                    public void onPrePrepare(int op) {
                        // Loading appears at onPrePrepare on this route, while the code flow shows
                        // it before the request.
                        showLoading(PhoneLoginActivity.this, "");
                    }

                    @Override
                    public void onLoginSuccess(CacheRecord accountInfo) {
                        // The event tracker is flushed only when PaySdk's cached record has a
                        // non-empty tag; the toast and finish happen either way.
                        CacheRecord info = PaySdk.INSTANCE.getCachedRecord();
                        if (info != null) {
                            if (info.tag.length() > 0) {
                                //用户登录成功
                                EventTracker.Companion.getInstance().flush();
                            }
                        }
                        dismissLoadingDialog();
                        ToastUtils.showShort(getString(StringResIds.loginSucceeded));
                        finish();
                    }

                    @Override
                    public void onPrepareFinish() {

                    }

                    @Override
                    public void onLoginFailed(int code, String errorMsg) {
                        // 登陆失败信息，衔接业务逻辑
                        dismissLoadingDialog();
                        ToastUtils.showShort(getString(StringResIds.quickLoginFailed));
                    }
                });
            }
        }
    }

    public final void onLoginCleanup() {
    }

    @Override
    public PhoneLoginBinding createViewHolder(LayoutInflater layoutInflater) {
        return PhoneLoginBinding.inflate(layoutInflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onTick and onFinish from touching views after the activity is gone.
        countDownTimer.cancel();

        if (quickLoginHelper != null) {
            quickLoginHelper.unregister();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        hideKeyboard();
    }

    /**
     * Returns false for an empty name or when the package manager throws NameNotFoundException,
     * and true only when it returns package info.
     */
    public final boolean isPackageInstalled(String packageName) {
        boolean returnValue = false;

        if (!TextUtils.isEmpty(packageName)) {
            try {
                if (getPackageManager().getPackageInfo(packageName, 0) == null) {
                } else {
                    returnValue = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return returnValue;
    }

    public final void setClickableSpan(SpannableStringBuilder spBuilder, String tvText, String tvBtnText, ClickableSpan clickableSpan) {
        // Only the first occurrence of tvBtnText gets the span, and that text must occur in
        // tvText. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
        // stays outside the link.
        int start = tvText.indexOf(tvBtnText);
        spBuilder.setSpan(clickableSpan, start, tvBtnText.length() + start, 33);
    }

    public final void setAgreementText(Context context, TextView textView) {
        if (context != null && textView != null) {
            String appName;
            String privacyClauseText = context.getString(StringResIds.agreementText);

            // The app name and the Android ID become the strings that the two spans pass to
            // WebViewActivity when tapped.
            appName = AppInfo.locator.getInstance().getAppName(context);
            String androidId = AppInfo.locator.getInstance().getAndroidId(context);

            SpannableStringBuilder spBuilder = new SpannableStringBuilder(privacyClauseText);
            String tvText = privacyClauseText;
            String agText = context.getString(StringResIds.agreementLinkText);
            String prText = context.getString(StringResIds.privacyLinkText);
            AgreementSpan agreementClickableSpan = new AgreementSpan(context, appName);
            PrivacySpan privacyClickableSpan = new PrivacySpan(context, androidId);

            // Both spans look up offsets in the same unmodified agreementText that spBuilder was
            // built from, so the offsets match.
            setClickableSpan(spBuilder, tvText, agText, agreementClickableSpan);

            setClickableSpan(spBuilder, tvText, prText, privacyClickableSpan);

            textView.setText(spBuilder);
            // LinkMovementMethod delivers taps to the ClickableSpans; without it the links would
            // not respond.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    /*显示加载动画*/
    public final void showLoading(Activity activity, String message) {
        // The dialog is reused while it exists. dismissLoadingDialog drops it, so the next call
        // builds a new one for the given activity.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        if (loadingDialog != null) {
            loadingDialog.setMessage(message);
        }
        DialogHelper.showSafely(loadingDialog);
    }

    public final void verifyCode(String code) {
        if (!agreed) {
            ToastUtils.showShort(getString(StringResIds.agreementNotChecked));
            return;
        }


        // Only null is rejected here; an empty string still goes to receiveToken.
        if (code == null) {
            ToastUtils.showShort(getString(StringResIds.codeInvalid));
            return;
        }


        // authHelper is set only by startPhoneLogin, so a code submitted before a code request
        // returns here with no toast.
        if (authHelper == null) {
            return;
        }

        showLoading(PhoneLoginActivity.this, "");
        authHelper.receiveToken(code, new LoginListener() {
            @Override
            public void onPreLogin(int op) {
            }

            @Override
            public void onPrePrepare(int op) {

            }

            @Override
            public void onLoginSuccess(CacheRecord accountInfo) {
                ToastUtils.showShort(getString(StringResIds.loginSucceeded));
                dismissLoadingDialog();
                Editable phoneText = phoneInput == null ? null : phoneInput.getText();
                // String.valueOf turns a null Editable into "null", whose length of 4 leads to the
                // empty-string branch.
                String phone = String.valueOf(phoneText).replace(" ", "");
                if (phone.length() == 11) {
                    // Keeps the first three and last four digits around a StringDecoder value:
                    // 13812345678 becomes 138, then that value, then 5678.
                    phone = phone.substring(0, 3) + StringDecoder.decode(new byte[]{}, new byte[]{}) + phone.substring(7, 11);
                } else {
                    phone = "";
                }
                String content = phone;
                EventTracker.Companion.getInstance().flush();
                // The masked or empty number is stored under LocalStore.KEY_PHONE through the app
                // context before the screen closes.
                LocalStore.save(LocalStore.DEFAULT, SdkFacade.getAppContext(), LocalStore.KEY_PHONE, content);

                finish();
            }

            @Override
            public void onPrepareFinish() {

            }

            @Override
            public void onLoginFailed(int code, String errorMsg) {

                dismissLoadingDialog();

                if (codeInput != null) {
                    // Clears the typed code for re-entry; authHelper is kept, so verifyCode can be
                    // called again without another startPhoneLogin.
                    codeInput.setText("");
                }

                ToastUtils.showShort(getString(StringResIds.codeInvalid));
            }
        });
    }


    /**
     * Nulling the field makes showLoading build a fresh dialog next time.
     */
    public final void dismissLoadingDialog() {
        DialogHelper.dismissSafely(loadingDialog);
        loadingDialog = null;
    }

}
