package app.account.sdk.core.login.tasks;

import app.account.sdk.core.login.BaseLoginHandler;
import app.account.sdk.core.login.ContextSource;
import app.account.sdk.core.login.LoginListener;
import app.sdk.core.login.handler.account.ApiClient;

/** Sign-in of type 11, of an account waiting on the app's context: the profile request. */
public class PendingLoginTask extends BaseLoginHandler {

    public PendingLoginTask(ContextSource source, int loginType) {
        super(source, loginType);
    }

    @Override
    public void doLogin(LoginListener listener) {
        // Only the profile is sent, and no value is read. RecordCallback hands the answer to this
        // handler and the listener.
        new ApiClient(contextSource.getContext()).requestByProfile(value("profile"), new RecordCallback(this, listener));
    }
}
