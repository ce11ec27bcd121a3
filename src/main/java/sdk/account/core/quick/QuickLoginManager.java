/*
 * Starts a sign-in for an activity by creating a login handler of type 12 and passing the listener
 * to it. Calling unregister drops the handler.
 */
package sdk.account.core.quick;

import android.app.Activity;

import app.account.sdk.core.login.LoginHandler;
import app.account.sdk.core.login.LoginListener;
import app.error.CodeException;

/** One-tap sign-in through the carrier's app: the account SDK's sign-in of type 12. */
public class QuickLoginManager {
    public final Activity activity;
    public LoginHandler handler;

    public QuickLoginManager(Activity activity) {
        this.activity = activity;
    }

    public void requestLogin(LoginListener listener) {
        try {
            // If the factory throws a CodeException, the listener gets failure code -1 with the
            // exception's message, and no login starts.
            handler = LoginHandler.LoginHandlerFactory.createHandler(activity, 12);
        } catch (CodeException e) {
            listener.onLoginFailed(-1, e.getMessage());
            return;
        }
        handler.login(listener);
    }

    public void unregister() {
        handler = null;
    }
}
