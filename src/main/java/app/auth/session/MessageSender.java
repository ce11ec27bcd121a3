package app.auth.session;

import android.os.Bundle;

import lib.account.core.sdk.AccountSdk;

/** Reports a sign-in's progress to the account SDK's event logger: its start, its failure, or given values. */
public final class MessageSender {
    public static final MessageSender INSTANCE = new MessageSender();
    /**
     * Every report goes out under this one event id; the bundle's "type" tells the reports apart.
     */
    public static final int LOGIN_EVENT = 1;

    public void sendStatus(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        sendBundle(bundle);
    }

    public void sendLoginError(int type, int code, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("code", code);
        bundle.putString("message", message);
        sendBundle(bundle);
    }

    public void sendBundle(Bundle bundle) {
        // Without a parser, the report is dropped.
        if (AccountSdk.getParser() != null) {
            AccountSdk.getParser().logEvent(LOGIN_EVENT, bundle);
        }
    }
}
