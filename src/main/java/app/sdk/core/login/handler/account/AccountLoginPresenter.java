/*
 * Signs a user in either by exchanging a token for an updated account record or by sending a name
 * and password read from a restored Bundle. Both paths build a new ApiClient per call and pass it
 * an ApiCallback. The callback reports progress to the LoginListener: onPrePrepare first,
 * onPreLogin when the request starts, then onPrepareFinish followed by onLoginSuccess or
 * onLoginFailed. The record field is shared between the two paths. restore must run before login,
 * because login reads only the bundle field that restore stores.
 */
package app.sdk.core.login.handler.account;

import android.os.Bundle;
import lib.account.core.sdk.AccountSdk;
import app.account.sdk.core.login.BaseLoginHandler;
import app.account.sdk.core.login.ContextSource;
import app.account.sdk.core.login.LoginListener;
import app.sync.CacheRecord;
import app.account.sdk.core.store.AccountStore;
import lib.account.core.net.api.ApiCallback;
import sdk.app.core.host.StringDecoder;

/**
 * @Description: 用户登录
 */
public class AccountLoginPresenter extends BaseLoginHandler {
    /**
     * Account record reused across token logins; loginWithAccount creates it when null, and a
     * successful password login overwrites it.
     */
    public CacheRecord record;
    /**
     * Set only by restore; login reads the name and password from here.
     */
    public Bundle bundle;

    public AccountLoginPresenter(ContextSource host, int loginType) {
        super(host, loginType);
    }

    @Override
    public void receiveToken(String token,final LoginListener loginListener) {
        // A received token always goes through the non-one-click path, so a successful result is
        // saved.
        loginWithAccount( token, false, loginListener);
    }

    public void loginWithAccount(String mToken, boolean mOneClick, LoginListener loginListener) {
        if(loginListener!=null){
            loginListener.onPrePrepare(loginType);
        }
        // Creating the record lazily lets repeated token logins update the same record instead of
        // a fresh one each time.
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
                if(loginListener!=null){
                    loginListener.onPrepareFinish();
                    loginListener.onLoginFailed(errorCode,errorMessage);
                }
            }

            @Override
            public void onSuccess(CacheRecord user) {
                // One-click results reach the listener without being saved; any other result is
                // stored through its own saveRecord.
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
        // With no restored bundle there is nothing to sign in with, so the prepare phase is closed
        // and no request is made.
        if(bundle==null&&loginListener!=null){
            loginListener.onPrepareFinish();
            return;
        }
        // Both values are read under decoded keys; a missing key yields null, which is handed to
        // searchItems as is.
        String loginName = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String loginPassword = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        ApiClient client = new ApiClient(contextSource.getContext());
        client.searchItems(loginName, loginType, StringDecoder.decode(new byte[]{}, new byte[]{}), loginPassword, new ApiCallback<CacheRecord>() {
            @Override
            public void onStart() {
                if(loginListener!=null){
                    loginListener.onPreLogin(loginType);
                }
            }


            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if(loginListener!=null){
                    // For login type 7 with error code 40004, the listener gets onLoginFailed
                    // without onPrepareFinish, so its prepare phase stays open; every other
                    // failure closes it first.
                    if (loginType == 7 && errorCode == 40004) {
                        loginListener.onLoginFailed(errorCode,errorMessage);
                    }else{
                        loginListener.onPrepareFinish();
                        loginListener.onLoginFailed(errorCode,errorMessage);
                    }
                }
            }

            @Override
            public void onSuccess(CacheRecord user) {
                // Unlike the token path, saving here depends on the SDK config's auto-save flag
                // rather than on a one-click flag.
                record = user;
                if( AccountSdk.getConfig().isAutoSaveEnabled()){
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

    @Override
    public void restore(Bundle bundle, LoginListener loginListener) {
        // The bundle is stored before the base class handles the restore, so login can find it.
        this.bundle=bundle;
        super.restore(bundle,loginListener);
    }

}
