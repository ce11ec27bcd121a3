/*
 * Declares the privacy and permission calls the app uses: agreement state, policy and agreement
 * URLs, a stored preference, permission requests and dialogs. Each of them reports its outcome
 * through Kotlin function callbacks. Default methods give other names that forward to these core
 * calls, so an implementation supplies only the abstract methods. The locator and its Companion
 * alias fetch the implementation from ServiceRegistry and throw when none is registered.
 */
package framework.modules.common.services;

import android.app.Activity;
import android.content.Context;

import platform.app.lifecycle.ServiceRegistry;
import sdk.app.core.host.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.locks.Lock;

public interface PrivacyController {
    /**
     * Callbacks are Function0 when they signal only an outcome, and Function1 when a String or
     * Integer detail comes back, as in the storage, alert, message and permission-dialog methods.
     */
    void checkPermission(Context context, Function0<Unit> onSuccess, Function0<Unit> onCancel);

    String getPolicyUrl();

    String getPreference(Context context, String defaultValue);

    String getPrivacyVersion();

    String getUserAgreementUrl();

    void init();

    boolean isPolicyShown();

    boolean isPrivacyAgreed();

    void reset();

    void requestAgreement(Context context, Function0<Unit> onSuccess, Function0<Unit> onFailure);

    void requestPhonePermission(Context context, Function0<Unit> onSuccess, Function0<Unit> onFailure);

    void requestStoragePermission(Activity activity, Function0<Unit> onGranted, Function1<? super String, Unit> onDenied);

    void setLauncherClass(Class<? extends Activity> launcherClass);

    void setPreference(Context context, String value);

    void showAlert(Activity activity, String message, Function0<Unit> onConfirm, Function1<? super Integer, Unit> onButton);

    void showMessage(Context context, String message, Function0<Unit> onSuccess, Function1<? super String, Unit> onFailure);

    void showPermissionDialog(Activity activity, String permission, Function0<Unit> onGranted, Function1<? super String, Unit> onDenied);

    void showPrivacyDialog(Activity activity);

    // The forms the screens call. The menu's code (ItemMenuAdapter) and the main screen's (ChatWebActivity) do the
    // same jobs, so their twins show what each stands for: signing in and out, closing the account, the sign-in state.
    boolean isAccepted();

    boolean isDebug();

    String getPolicyText();

    void openLogin(Activity activity, String source);

    /**
     * isAgreed and hasConsent both return isPrivacyAgreed, so all three always give the same
     * answer for a given implementation.
     */
    default boolean isAgreed() {
        return isPrivacyAgreed();
    }

    default boolean hasConsent() {
        return isPrivacyAgreed();
    }

    /**
     * requestLogin and showConfirm both run the agreement request, passing the caller's callbacks
     * through unchanged.
     */
    default void requestLogin(Context context, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        requestAgreement(context, onSuccess, onFailure);
    }

    default void showConfirm(Context context, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        requestAgreement(context, onSuccess, onFailure);
    }

    /**
     * Signing out runs the permission check, with the caller's cancel callback as its second
     * outcome.
     */
    default void signOut(Context context, Function0<Unit> onSuccess, Function0<Unit> onCancel) {
        checkPermission(context, onSuccess, onCancel);
    }

    /**
     * Closing the account goes through the phone permission request, so its callbacks fire on that
     * request's outcome.
     */
    default void closeAccount(Context context, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        requestPhonePermission(context, onSuccess, onFailure);
    }

    final class PrivacyControllerLocator {
        public static final PrivacyControllerLocator instance = new PrivacyControllerLocator();

        // Looks up the registered implementation; fails when none is registered.
        public final PrivacyController getInstance() {
            // The registry lock is held only around the map read and is released in finally.
            Lock lock =
                    ServiceRegistry.INSTANCE.getServicesLock();
            lock.lock();
            PrivacyController instance;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(
                        PrivacyController.class);
                // A stored object of the wrong type yields null, the same as a missing entry.
                instance = service instanceof PrivacyController ?
                        (PrivacyController) service :
                        null;
            } finally {
                lock.unlock();
            }
            if (instance == null) {
                String className = PrivacyController.class.getName();
                String msg = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                );
                Intrinsics.checkNotNullExpressionValue(className, msg);
                throw new ServiceRegistry.RegistryException(className);
            }
            return instance;
        }

        /**
         * Another name for getInstance, including its throw when nothing is registered.
         */
        public final PrivacyController getLocator() {
            return getInstance();
        }
    }

    PrivacyControllerLocator locator =
            PrivacyControllerLocator.instance;

    /**
     * Companion and locator refer to the same locator object.
     */
    PrivacyControllerLocator Companion = PrivacyControllerLocator.instance;

}
