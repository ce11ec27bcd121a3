package app.client.core.account;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.melrodex.yuji.R;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import app.shared.core.manager.login.LoginManager;
import chatgpt.SmsLoginActivity;
import app.main.common.ObfuscatedStrings.dialog.LinkUrls;
import app.main.common.ObfuscatedStrings.dialog.PermissionDialogApi;
import assistant.app.core.dialog.confirm.ConfirmDialog;
import base.privacy.agreement.manager.PrivacyManager;
import framework.modules.common.services.PrivacyController;
import framework.modules.common.services.SettingsStore;
import lib.common.core.permission.PermissionRequester;

/**
 * The registered {@link PrivacyController}: the privacy agreement and the user's sign-in as the screens ask for them.
 * The agreement is the FlagStore flag that the consent dialog sets; the sign-in is the user id kept under
 * {@link SettingsStore#KEY_USER_ID} (empty when signed out). Signing in opens the sign-in screen (SmsLoginActivity,
 * unless a class is set); signing out asks first; closing the account follows the caller's confirmation.
 * Both sign out through LoginManager (token and user id cleared). Messages that the input dialogs submit are kept in
 * this controller's preferences.
 */
public final class PrivacyControllerImpl implements PrivacyController {
    /**
     * This file holds only the agreement value and the kept messages. The consent flag lives in
     * FlagStore and the user id in SettingsStore.
     */
    static final String PREFS = "privacy_controller";
    static final String KEY_AGREEMENT = "agreement";
    static final String KEY_MESSAGES = "messages";

    public Class<? extends Activity> launcherClass;

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void init() {
        // The state is read where it is kept (FlagStore, SettingsStore): there is nothing to load.
    }

    @Override
    public boolean isAccepted() {
        // Reads the consent dialog's flag, not KEY_AGREEMENT.
        return FlagStore.Holder.INSTANCE.getInstance().isEnabled(Utils.getApp());
    }

    @Override
    public boolean isPolicyShown() {
        // Same as isAccepted: the policy counts as shown once it has been agreed to.
        return isAccepted();
    }

    @Override
    public boolean isPrivacyAgreed() {
        // This is the sign-in check. It is true only when SettingsStore holds a non-empty user id.
        return !SettingsStore.getInstance().getUserId().isEmpty();
    }

    @Override
    public boolean isDebug() {
        return AppUtils.isAppDebug();
    }

    @Override
    public String getPolicyUrl() {
        return LinkUrls.Companion.privacyPolicyUrl(Utils.getApp());
    }

    @Override
    public String getUserAgreementUrl() {
        return LinkUrls.Companion.termsOfUseUrl(Utils.getApp());
    }

    @Override
    public String getPolicyText() {
        // Returns the stored user id, which is empty when signed out.
        return SettingsStore.getInstance().getUserId();
    }

    @Override
    public String getPrivacyVersion() {
        // Returns the stored KEY_AGREEMENT value, or an empty string when none has been set.
        return getPreference(Utils.getApp(), "");
    }

    @Override
    public String getPreference(Context context, String defaultValue) {
        return prefs(context).getString(KEY_AGREEMENT, defaultValue);
    }

    @Override
    public void setPreference(Context context, String value) {
        prefs(context).edit().putString(KEY_AGREEMENT, value).apply();
    }

    @Override
    public void reset() {
        // Removes only the agreement value. Kept messages and the consent flag stay.
        prefs(Utils.getApp()).edit().remove(KEY_AGREEMENT).apply();
    }

    @Override
    public void setLauncherClass(Class<? extends Activity> type) {
        launcherClass = type;
    }

    // Signed in already: done; else the sign-in screen opens, and failing that the failure runs.
    @Override
    public void requestAgreement(Context context, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        if (isPrivacyAgreed()) {
            onSuccess.invoke();
        } else if (!openLoginScreen(context)) {
            onFailure.invoke();
        }
    }

    @Override
    public void openLogin(Activity activity, String source) {
        openLoginScreen(activity);
    }

    boolean openLoginScreen(Context context) {
        // launcherClass, when set, replaces SmsLoginActivity as the screen to open.
        Intent intent = new Intent(context, launcherClass != null ? launcherClass : SmsLoginActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    // Signing out: the user confirms, then the sign-in is cleared.
    @Override
    public void checkPermission(Context context, Function0<Unit> onSuccess, Function0<Unit> onCancel) {
        // The sign-in is cleared only on confirm. Cancel leaves it in place and runs onCancel.
        new ConfirmDialog(context, "", context.getString(R.string.dialogs_sign_out_message),
                context.getString(R.string.dialogs_sign_out), context.getString(R.string.dialogs_cancel), null,
                dialog -> {
                    dialog.dismiss();
                    clearSignIn();
                    return onSuccess.invoke();
                }, dialog -> {
                    dialog.dismiss();
                    return onCancel.invoke();
                }, 32, null).show();
    }

    // Closing the account: the callers have asked the user; without a sign-in there is no account to close.
    @Override
    public void requestPhonePermission(Context context, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        // Already signed out: report failure without clearing anything.
        if (!isPrivacyAgreed()) {
            onFailure.invoke();
            return;
        }
        clearSignIn();
        onSuccess.invoke();
    }

    static void clearSignIn() {
        // Clears the user id, so isPrivacyAgreed returns false afterwards.
        LoginManager.getInstance().logout();
    }

    // Keeps a submitted message; the callers submit off the main thread and toast in the answers.
    @Override
    public void showMessage(Context context, String message, Function0<Unit> onSuccess, Function1<? super String, Unit> onFailure) {
        // Every answer is posted to the main thread, because callers submit from other threads and
        // show toasts.
        Handler main = new Handler(Looper.getMainLooper());
        // Null, empty or whitespace-only messages are refused and never stored.
        if (message == null || message.trim().isEmpty()) {
            String reason = context.getString(R.string.dialogs_message_empty);
            main.post(() -> onFailure.invoke(reason));
            return;
        }
        // The read-append-write is locked on this controller so that two submits cannot drop each
        // other's message. commit() finishes writing before the lock is released.
        synchronized (this) {
            try {
                SharedPreferences prefs = prefs(context);
                // Messages are kept as one JSON array string, and a missing key starts from an
                // empty array. For example, ["a"] plus "b" is stored as ["a","b"].
                JSONArray kept = new JSONArray(prefs.getString(KEY_MESSAGES, "[]")).put(message);
                prefs.edit().putString(KEY_MESSAGES, kept.toString()).commit();
            } catch (JSONException e) {
                main.post(() -> onFailure.invoke(e.getMessage()));
                return;
            }
        }
        // Posted only after the write has been committed.
        main.post(onSuccess::invoke);
    }

    @Override
    public void showAlert(Activity activity, String message, Function0<Unit> onConfirm, Function1<? super Integer, Unit> onButton) {
        // Cancel passes the button id DialogInterface.BUTTON_NEGATIVE (-2) to onButton.
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.invoke())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onButton.invoke(which)).show();
    }

    // One permission through the permission request (explained first, at most once a day).
    @Override
    public void showPermissionDialog(Activity activity, String permission, Function0<Unit> onGranted, Function1<? super String, Unit> onDenied) {
        // The second callback also counts as a denial of this permission.
        PermissionRequester.INSTANCE.request(activity, new String[]{permission}, (granted, all) -> {
            // Granted only when all is TRUE. Both null and false count as denied.
            if (Boolean.TRUE.equals(all)) {
                onGranted.invoke();
            } else {
                onDenied.invoke(permission);
            }
            return Unit.INSTANCE;
        }, () -> onDenied.invoke(permission));
    }

    @Override
    public void requestStoragePermission(Activity activity, Function0<Unit> onGranted, Function1<? super String, Unit> onDenied) {
        // Goes through the same single-permission path as showPermissionDialog.
        showPermissionDialog(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, onGranted, onDenied);
    }

    // The consent dialog: agreeing records the agreement and runs the agreed work.
    @Override
    public void showPrivacyDialog(Activity activity) {
        // Only a ComponentActivity can host the dialog. For any other activity nothing is shown.
        if (activity instanceof ComponentActivity) {
            // Declining runs nothing, so the flag stays unset.
            PermissionDialogApi.FACTORY.create((ComponentActivity) activity, () -> {
                // The flag is set before PrivacyManager starts, so isAccepted is already true
                // inside it.
                FlagStore.Holder.INSTANCE.getInstance().enable(activity);
                PrivacyManager.start(activity.getApplication());
                return Unit.INSTANCE;
            }, () -> Unit.INSTANCE).show();
        }
    }
}
