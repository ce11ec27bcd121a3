package app.shared.core.manager.login;

import android.app.Activity;

import sdk.core.api.SdkFacade;
import com.melrodex.yuji.R;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.account.sdk.core.login.LoginHandler;
import app.account.sdk.core.login.LoginListener;
import app.account.sdk.core.store.AccountStore;
import app.auth.session.SessionHelper;
import app.error.CodeException;
import app.sdk.core.login.handler.account.TokenLoginPresenter;
import app.shared.core.manager.user.UserManager;
import app.sync.CacheRecord;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import sdk.core.account.wechat.WeChatApp;
import sdk.core.account.wechat.WeChatLoginManager;

/**
 * The app's sign-in through the account SDK. By phone: sendSmsCode asks the account service for a code for the
 * number (the SDK's sign-in of type 8), loginWithSmsCode signs that number's account in with the code; by WeChat:
 * loginWithApp. The SDK keeps the signed-in account; getToken() is its token, logout() drops it.
 */
public final class LoginManager {
    public static final LoginManager INSTANCE = new LoginManager();

    /**
     * Kept between sendSmsCode and loginWithSmsCode, so the code goes to the same handler that
     * asked for it.
     */
    public TokenLoginPresenter smsHandler;
    public WeChatLoginManager weChat;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        WeChatApp.register(activity, activity.getString(R.string.login_wechat_app_id));
    }

    public void sendSmsCode(Activity activity, String phone, Function0<?> onSent, Function1<? super Integer, ?> onError) {
        try {
            // Type 8 is the SMS handler; if creating it fails, -1 is reported and any earlier
            // handler stays in place.
            smsHandler = (TokenLoginPresenter) LoginHandler.LoginHandlerFactory.createHandler(activity, 8);
        } catch (CodeException e) {
            onError.invoke(-1);
            return;
        }
        // Success here only means the code was sent; nobody is signed in yet.
        smsHandler.loginWithBundle(phone, null, new Listener() {
            @Override
            public void onLoginSuccess(CacheRecord record) {
                onSent.invoke();
            }

            @Override
            public void onLoginFailed(int code, String message) {
                onError.invoke(code);
            }
        });
    }

    public void loginWithSmsCode(Activity activity, String code, Function0<?> onSuccess, Function1<? super String, ?> onError) {
        if (smsHandler == null) { // no code was asked for
            // null rather than a message, so callers need their own text for this case.
            onError.invoke(null);
            return;
        }
        // The code is checked for the number given to the last sendSmsCode.
        smsHandler.receiveToken(code, listener(onSuccess, onError));
    }

    public void loginWithApp(Activity activity, Function0<?> onSuccess, Function1<? super String, ?> onError) {
        // Checked first so a missing WeChat app fails at once with its own message.
        if (!WXAPIFactory.createWXAPI(activity, WeChatApp.appId, false).isWXAppInstalled()) {
            onError.invoke(activity.getString(R.string.login_app_not_installed));
            return;
        }
        // A new manager per attempt; release() unregisters the latest one.
        weChat = new WeChatLoginManager(activity);
        weChat.login(listener(onSuccess, onError));
    }

    public String getToken() {
        return SessionHelper.getSignatureFor(SdkFacade.getContext());
    }

    // signs out: the kept account and its token are dropped, and the app's current user with them
    public void logout() {
        AccountStore.clear(SdkFacade.getContext());
        // Refreshed after clearing so the app's user id becomes empty.
        UserManager.getInstance().refresh();
    }

    public void release() {
        if (weChat != null) {
            weChat.unregister();
        }
        // Both dropped, so loginWithSmsCode fails until a code is asked for again.
        weChat = null;
        smsHandler = null;
    }

    /**
     * Failures pass on the service's message, which may be null.
     */
    private static Listener listener(Function0<?> onSuccess, Function1<? super String, ?> onError) {
        return new Listener() {
            @Override
            public void onLoginSuccess(CacheRecord record) {
                onSuccess.invoke();
            }

            @Override
            public void onLoginFailed(int code, String message) {
                onError.invoke(message);
            }
        };
    }

    /** A sign-in's listener that only hears its outcome. */
    public abstract static class Listener implements LoginListener {
        /**
         * The preparation steps are ignored; subclasses only implement success and failure.
         */
        @Override
        public void onPrePrepare(int type) {
        }

        @Override
        public void onPrepareFinish() {
        }

        @Override
        public void onPreLogin(int type) {
        }
    }
}
