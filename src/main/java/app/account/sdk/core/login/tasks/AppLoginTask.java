package app.account.sdk.core.login.tasks;

import app.account.sdk.core.login.BaseLoginHandler;
import app.account.sdk.core.login.ContextSource;
import app.account.sdk.core.login.LoginListener;
import app.sdk.core.login.handler.account.ApiClient;

/** Sign-in of type 3, through an app's account: the entry request with the profile and value it was restored with. */
public class AppLoginTask extends BaseLoginHandler {

    public AppLoginTask(ContextSource source, int loginType) {
        super(source, loginType);
    }

    @Override
    public void doLogin(LoginListener listener) {
        // Profile and value come from what the handler was restored with. RecordCallback carries
        // the answer back to this handler and to the listener.
        new ApiClient(contextSource.getContext()).fetchEntry(value("profile"), value("value"), new RecordCallback(this, listener));
    }
}
