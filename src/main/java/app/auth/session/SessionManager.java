/*
 * Keeps one process-wide ConfigBase instance that answers session and token lookups, preferring
 * values from AccountSdk over the stored string entries. getInstance creates the instance lazily
 * from the application context, and forContext is an alias for it. The session lookup returns
 * AccountSdk's getVersion value when that value is non-empty and reads SESSION_KEY only otherwise.
 * SESSION_KEY and TOKEN_KEY are the keys passed to getString, with AccountSdk's token as the
 * second argument.
 */
package app.auth.session;

import android.content.Context;
import android.text.TextUtils;

import lib.account.core.sdk.AccountSdk;
import app.common.lib.config.ConfigBase;
import sdk.app.core.host.StringDecoder;

public class SessionManager extends ConfigBase {
    public static final String SESSION_KEY;
    public static final String TOKEN_KEY;

    static {
        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        SESSION_KEY = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        TOKEN_KEY = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    public static SessionManager instance;

    public SessionManager(Context context, boolean enabled) {
        super(context, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), enabled);
    }

    /**
     * Uses double-checked creation under the class lock, so threads racing on the first call build
     * only one instance. The instance stores the application context rather than the caller's
     * context, and AccountSdk.isEnabled is read only once, at creation.
     */
    public static SessionManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager(context.getApplicationContext(),
                            AccountSdk.isEnabled());
                }
            }
        }
        return instance;
    }

    public static SessionManager forContext(Context context) {
        return getInstance(context);
    }

    public String getSession() {
        return getSessionToken();
    }

    public String getSessionToken() {
        final String id = AccountSdk.getInstance().getVersion();
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // This branch is reached only when getVersion returned null or an empty string.
        return getString(SESSION_KEY, AccountSdk.getInstance().getToken());
    }

    /**
     * Unlike getSessionToken, the default comes from the static AccountSdk.getToken rather than
     * from the SDK instance.
     */
    public String getStoredToken() {
        return getString(TOKEN_KEY, AccountSdk.getToken());
    }
}
