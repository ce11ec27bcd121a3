package app.sdk.core.login.handler.account;

import app.account.sdk.core.login.BaseLoginHandler;
import app.account.sdk.core.login.ContextSource;
import app.account.sdk.core.login.LoginListener;

/** Sign-in of type 9, with the code that WeChat reported: sent by type. */
public class ReportedLoginTask extends BaseLoginHandler {

    public ReportedLoginTask(ContextSource source, int loginType) {
        super(source, loginType);
    }

    @Override
    public void doLogin(LoginListener listener) {
        // The kept "value" is the reported WeChat code; loginType goes along so one request serves
        // each type.
        new ApiClient(contextSource.getContext()).requestByType(value("value"), loginType, new RecordCallback(this, listener));
    }
}
