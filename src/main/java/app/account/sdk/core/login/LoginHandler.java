/*
 * Defines the sign-in operations and a factory that builds the handler for a numeric type.
 * createHandler picks the context wrapper from the type and passes it to createHandlerFor. That
 * method first checks the type against SessionUtils.isTypeAllowed and then maps it to a concrete
 * task or presenter class.
 */
package app.account.sdk.core.login;

import android.content.Context;
import android.os.Bundle;

import app.error.CodeException;
import app.sdk.core.login.handler.account.AccountLoginPresenter;
import app.account.sdk.core.login.tasks.AppLoginTask;
import app.account.sdk.core.login.tasks.CodeLoginTask;
import app.account.sdk.core.login.tasks.PendingLoginTask;
import app.sdk.core.login.handler.account.QuickLoginTask;
import app.sdk.core.login.handler.account.ReportedLoginTask;
import app.sdk.core.login.handler.account.SimpleLoginTask;
import app.sdk.core.login.handler.account.TokenLoginPresenter;

import app.account.sdk.core.session.SessionUtils;

import sdk.app.core.host.StringDecoder;

public interface LoginHandler {

    void login(LoginListener listener);

    void restore(Bundle data, LoginListener listener);

    void receiveToken(String token, LoginListener listener);

    /**
     * Shared factory instance; its methods are static, so they can also be called on the class
     * directly.
     */
    LoginHandlerFactory Companion = new LoginHandlerFactory();

    class LoginHandlerFactory {

        public static LoginHandler createHandler(Context context, int type) throws CodeException {
            ContextSource source;
            // Only type 11 accepts any Context; every other type wraps it as an Activity, so
            // passing an application context for, say, type 12 throws ClassCastException.
            if (type == 11) {
                source = new AppContextProvider(context);
            } else {
                source = new ActivityContextSource(context);
            }

            LoginHandler handler = createHandlerFor(source, type);

            return handler;
        }

        public static LoginHandler createHandlerFor(ContextSource source, int type) throws CodeException {
            if (!SessionUtils.isTypeAllowed(type)) {
                // The refused type is carried as the exception's code.
                throw new CodeException(type, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            switch (type) {
                case 11:
                    return new PendingLoginTask(source, type);
                case 12:
                    return new QuickLoginTask(source, type);
                case 3:
                    return new AppLoginTask(source, type);
                case 9:
                    return new ReportedLoginTask(source, type);
                case 15:
                    return new SimpleLoginTask(source, type);
                case 14:
                    return new CodeLoginTask(source, type);
                case 7:
                    return new AccountLoginPresenter(source, type);
                case 8:
                    return new TokenLoginPresenter(source, type);

            }

            // An allowed type with no case here, such as 5, yields null rather than an exception,
            // so callers must check the result.
            return null;
        }
    }
}
