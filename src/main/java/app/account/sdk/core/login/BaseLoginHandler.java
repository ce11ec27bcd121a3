package app.account.sdk.core.login;

import android.os.Bundle;

import lib.account.core.sdk.AccountSdk;

public abstract class BaseLoginHandler implements LoginHandler {
    public ContextSource contextSource;
    public int loginType;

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
        login(listener);
    }

    @Override
    public void receiveToken(String resultString, final LoginListener loginListener) {

    }
}
