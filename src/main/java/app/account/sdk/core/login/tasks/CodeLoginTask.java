package app.account.sdk.core.login.tasks;

import app.account.sdk.core.login.BaseLoginHandler;
import app.account.sdk.core.login.ContextSource;
import app.account.sdk.core.login.LoginListener;
import app.sdk.core.login.handler.account.ApiClient;

/** Sign-in of type 14, by a code: the value request with the profile and code it was restored with. */
public class CodeLoginTask extends BaseLoginHandler {

    public CodeLoginTask(ContextSource source, int loginType) {
        super(source, loginType);
    }

    @Override
    public void doLogin(LoginListener listener) {
        // Unlike type 3, this goes through updateValue, with the code sent as the "value" entry.
        // RecordCallback reports the answer.
        new ApiClient(contextSource.getContext()).updateValue(value("profile"), value("value"), new RecordCallback(this, listener));
    }
}
