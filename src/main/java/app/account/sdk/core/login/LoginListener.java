/*
 * Callbacks for one sign-in; RecordCallback calls onPrepareFinish just before either
 * onLoginSuccess or onLoginFailed.
 */
package app.account.sdk.core.login;

import app.sync.CacheRecord;

public interface LoginListener {

    void onLoginSuccess(CacheRecord cacheRecord);

    void onLoginFailed(int errorCode, String errorDesc);

    void onPrePrepare(int type);

    void onPrepareFinish();

    void onPreLogin(int type);

}
