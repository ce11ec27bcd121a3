/*
 * Base for sign-in handlers: login forwards to the subclass's doLogin, and restore first keeps a
 * Bundle so that doLogin can read it through value before signing in again. RecordCallback turns
 * the result of an account request into listener calls, and saves the returned record first when
 * the SDK config enables auto-save.
 */
package app.account.sdk.core.login;

import android.os.Bundle;

import app.sync.CacheRecord;
import lib.account.core.net.api.ApiCallback;
import lib.account.core.sdk.AccountSdk;

public abstract class BaseLoginHandler implements LoginHandler {
    public ContextSource contextSource;
    /**
     * Type code chosen by LoginHandlerFactory; it is passed back to listeners in onPreLogin.
     */
    public int loginType;
    /**
     * Null until restore is called; value reads from it.
     */
    public Bundle data;

    public BaseLoginHandler(ContextSource contextSource, int loginType) {
        this.contextSource = contextSource;
        this.loginType = loginType;
        if (AccountSdk.getParser() != null) {
            new Bundle();
        }
    }

    @Override
    public void login(LoginListener listener) {
        doLogin(listener);
    }

    public abstract void doLogin(LoginListener listener);

    @Override
    public void restore(Bundle data, LoginListener listener) {
        // Stored before login, so doLogin already sees the restored values.
        this.data = data;
        login(listener);
    }

    @Override
    public void receiveToken(String resultString, final LoginListener loginListener) {

    }

    // a value that the sign-in was restored with
    public String value(String key) {
        // Returns null both before any restore and when the key is absent.
        return data == null ? null : data.getString(key);
    }

    /** Hands an account request's answer to the sign-in's listener, saving the account when the SDK saves sign-ins. */
    public static class RecordCallback implements ApiCallback<CacheRecord> {
        public final BaseLoginHandler handler;
        public final LoginListener listener;

        public RecordCallback(BaseLoginHandler handler, LoginListener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        @Override
        public void onStart() {
            if (listener != null) {
                listener.onPreLogin(handler.loginType);
            }
        }

        @Override
        public void onSuccess(CacheRecord record) {
            // Saving happens even when listener is null, and before the listener hears of success,
            // so the record is already stored when onLoginSuccess runs.
            if (AccountSdk.getConfig().isAutoSaveEnabled()) {
                record.saveRecord(handler.contextSource.getContext(), record);
            }
            if (listener != null) {
                listener.onPrepareFinish();
                listener.onLoginSuccess(record);
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            if (listener != null) {
                listener.onPrepareFinish();
                listener.onLoginFailed(errorCode, errorMessage);
            }
        }

        @Override
        public void onFinish() {
        }
    }
}
