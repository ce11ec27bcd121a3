/*
 * Signs a user in by one of three requests and reports each one to both the LoginListener and the
 * MessageSender singleton. The three requests update a cached record with a token, exchange a
 * token with options, or send a name and password. login picks the path from the Bundle saved by
 * restore: a non-empty name selects the name-and-password request, otherwise a non-empty token
 * selects the token-with-options request. With neither, login only closes the listener's prepare
 * phase. Each request uses a fresh ApiClient whose callback calls onPreLogin on start and
 * onPrepareFinish before onLoginSuccess or onLoginFailed.
 */
package app.sdk.core.login.handler.account;

import android.os.Bundle;
import android.text.TextUtils;
import app.account.sdk.core.login.BaseLoginHandler;
import app.account.sdk.core.login.ContextSource;
import app.account.sdk.core.login.LoginListener;
import app.sync.CacheRecord;
import app.auth.session.MessageSender;
import app.account.sdk.core.store.AccountStore;
import lib.account.core.net.api.ApiCallback;
import sdk.app.core.host.StringDecoder;

/**
 * @Description: 用户登录
 */
public class TokenLoginPresenter extends BaseLoginHandler {
    /**
     * Cached account record; loginWithPrepare creates it when null and hands it to updateRecord,
     * and a successful loginWithBundle overwrites it.
     */
    public CacheRecord record;
    /**
     * Options stored by restore; login reads a name, a password, a token and a one-click flag from
     * it under decoded keys.
     */
    public Bundle loginOptionsBundle;

    public TokenLoginPresenter(ContextSource host, int loginType) {
        super(host, loginType);
    }

    @Override
    public void receiveToken(String token,final LoginListener loginListener) {
        // A received token goes through the record-update path with one-click off, so a success is
        // always saved.
        loginWithPrepare( token, false, loginListener);
    }

    public void loginWithPrepare(String mToken, boolean mOneClick, LoginListener loginListener) {
        if(loginListener!=null){
            loginListener.onPrePrepare(loginType);
        }
        // The status is announced before the record is created or any request is made.
        MessageSender.INSTANCE.sendStatus(loginType);
        if (record == null) {
            record =AccountStore.createRecord(contextSource.getContext());
        }
        ApiClient client = new ApiClient(contextSource.getContext());
        client.updateRecord(record, mToken, mOneClick, loginType, new ApiCallback<CacheRecord>() {
            @Override
            public void onStart() {
                if(loginListener!=null){
                    loginListener.onPreLogin(loginType);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Failures reach the sender first, then the listener.
                MessageSender.INSTANCE.sendLoginError(loginType, errorCode, errorMessage);
                if(loginListener!=null){
                    loginListener.onPrepareFinish();
                    loginListener.onLoginFailed(errorCode,errorMessage);
                }
            }

            @Override
            public void onSuccess(CacheRecord user) {
                // A one-click result reaches the listener unsaved; any other result is saved
                // through its own saveRecord.
                if(!mOneClick){
                    user.saveRecord(contextSource.getContext(), user);
                }
                if(loginListener!=null){
                    loginListener.onPrepareFinish();
                    loginListener.onLoginSuccess(user);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Unlike loginWithPrepare, this path neither calls onPrePrepare nor touches the record field;
     * when it is reached from login, onPrePrepare has already been called there.
     */
    public final void loginWithToken(String token,boolean skipLogin, final LoginListener loginListener) {
        MessageSender.INSTANCE.sendStatus(loginType);

        ApiClient client = new ApiClient(contextSource.getContext());
        client.sendRequestWithOptions(token, skipLogin,loginType, StringDecoder.decode(new byte[]{}, new byte[]{}), new ApiCallback<CacheRecord>() {
            @Override
            public void onStart() {
                if(loginListener!=null){
                    loginListener.onPreLogin(loginType);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                MessageSender.INSTANCE.sendLoginError(loginType, errorCode, errorMessage);
                if(loginListener!=null){
                    loginListener.onPrepareFinish();
                    loginListener.onLoginFailed(errorCode,errorMessage);
                }
            }

            @Override
            public void onSuccess(CacheRecord user) {
                // skipLogin plays the same part here as the one-click flag in loginWithPrepare:
                // when it is true, the result is not saved.
                if(!skipLogin){
                    user.saveRecord(contextSource.getContext(), user);
                }
                if(loginListener!=null){
                    loginListener.onPrepareFinish();
                    loginListener.onLoginSuccess(user);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Name-and-password login that sends status bundles through MessageSender, one before the
     * request and another on failure or success. The returned record is kept in the record field
     * but, unlike on the token paths, is not saved here.
     */
    public final void loginWithBundle(String mLoginName, String mPassword, final LoginListener loginListener) {
        Bundle status = new Bundle();
        status.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        status.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        status.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This status goes out before the ApiClient is built and the request is made.
        MessageSender.INSTANCE.sendBundle(status);
        ApiClient client = new ApiClient(contextSource.getContext());
        client.requestLogin(mLoginName, loginType, StringDecoder.decode(new byte[]{}, new byte[]{}), mPassword, new ApiCallback<CacheRecord>() {
            @Override
            public void onStart() {
                if(loginListener!=null){
                    loginListener.onPreLogin(loginType);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // A new Bundle is built for each outcome rather than reusing the one sent before
                // the request.
                Bundle status = new Bundle();
                status.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                status.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                status.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                status.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                MessageSender.INSTANCE.sendBundle(status);
                if(loginListener!=null){
                    loginListener.onPrepareFinish();
                    loginListener.onLoginFailed(errorCode,errorMessage);
                }
            }

            @Override
            public void onSuccess(CacheRecord user) {
                Bundle status = new Bundle();
                status.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                status.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                status.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                status.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                MessageSender.INSTANCE.sendBundle(status);
                // The record is replaced after the status is sent and before the listener hears of
                // the success.
                record = user;
                if(loginListener!=null){
                    loginListener.onPrepareFinish();
                    loginListener.onLoginSuccess(user);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    // the presenter signs in through its login
    @Override
    public void doLogin(LoginListener loginListener) {
        login(loginListener);
    }

    @Override
    public void login(LoginListener loginListener) {
        if(loginListener!=null){
            loginListener.onPrePrepare(loginType);
        }
        // Without restored options there is nothing to log in with, so the prepare phase opened
        // above is closed at once.
        if(loginOptionsBundle==null){
            if(loginListener!=null){
                loginListener.onPrepareFinish();
            }
            return;
        }
        String loginName = loginOptionsBundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String loginPassword = loginOptionsBundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A non-empty name takes priority, so a token in the same bundle is then ignored;
        // TextUtils.isEmpty treats null and zero-length alike, so a missing key counts as empty.
        if (!TextUtils.isEmpty(loginName)) {
            loginWithBundle(loginName, loginPassword,loginListener);
        } else {
            String token = loginOptionsBundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBoolean returns false when the key is absent, so a bundle without the flag leads
            // to a saved result.
            boolean oneClick = loginOptionsBundle.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A token is tried only when no name was given; with neither, the listener gets
            // onPrepareFinish alone and no request is sent.
            if (!TextUtils.isEmpty(token)) {
                loginWithToken(token, oneClick,loginListener);
            } else if (loginListener != null) {
                loginListener.onPrepareFinish();
            }
        }

    }

    @Override
    public void restore(Bundle bundle, LoginListener loginListener) {
        // The options are stored before the base restore runs, so login can find them.
        this.loginOptionsBundle=bundle;
        super.restore(bundle, loginListener);
    }
}
