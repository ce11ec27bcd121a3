package lib.account.core.sdk;

import app.account.sdk.core.login.EventListener;
import app.account.sdk.core.login.ResultCallback;

/**
 * The account SDK's settings: the app's id, session version and token, whether the account service is trusted
 * (its answers carry the account), whether a signed-in account is saved, the sign-in types allowed, and the
 * listener for refused requests and the logger of request events.
 */
public final class AccountSdk {
    /**
     * Every setting is static; the instance only serves the instance getters below.
     */
    public static final AccountSdk INSTANCE = new AccountSdk();

    /**
     * These stay null until set, and the getters return them unchecked.
     */
    public static String appId;
    public static String version;
    public static String token;
    public static boolean enabled = true;
    public static boolean autoSave = true;
    /**
     * Sign-in types allowed by default; assign a new array to change them.
     */
    public static int[] loginTypes = {3, 7, 8, 9, 11, 12, 14, 15};
    public static ResultCallback listener;
    public static EventListener parser;

    public static AccountSdk getInstance() {
        return INSTANCE;
    }

    public static AccountSdk getConfig() {
        return INSTANCE;
    }

    public static ResultCallback getListener() {
        return listener;
    }

    public static EventListener getParser() {
        return parser;
    }

    public static String getToken() {
        return token;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Instance getters read the same static fields as the static ones.
     */
    public String getAppId() {
        return appId;
    }

    public String getVersion() {
        return version;
    }

    public boolean isAutoSaveEnabled() {
        return autoSave;
    }
}
