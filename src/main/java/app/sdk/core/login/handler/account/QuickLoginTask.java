package app.sdk.core.login.handler.account;

import app.account.sdk.core.login.BaseLoginHandler;
import app.account.sdk.core.login.ContextSource;
import app.account.sdk.core.login.LoginListener;

/** One-tap sign-in (type 12): the carrier's token it was restored with, sent by type. */
public class QuickLoginTask extends BaseLoginHandler {

    public QuickLoginTask(ContextSource source, int loginType) {
        super(source, loginType);
    }

    @Override
    public void doLogin(LoginListener listener) {
        // A fresh client per sign-in; the kept "value" is the carrier token, and RecordCallback
        // gets both this task and the listener.
        new ApiClient(contextSource.getContext()).requestByType(value("value"), loginType, new RecordCallback(this, listener));
    }
}
