package app.sdk.core.login.handler.account;

import app.account.sdk.core.login.BaseLoginHandler;
import app.account.sdk.core.login.ContextSource;
import app.account.sdk.core.login.LoginListener;

/** Sign-in of type 15: the submit request with the profile and value it was restored with. */
public class SimpleLoginTask extends BaseLoginHandler {

    public SimpleLoginTask(ContextSource source, int loginType) {
        super(source, loginType);
    }

    @Override
    public void doLogin(LoginListener listener) {
        // Unlike the other tasks this uses submitEntry with two kept values and sends no login
        // type.
        new ApiClient(contextSource.getContext()).submitEntry(value("profile"), value("value"), new RecordCallback(this, listener));
    }
}
