/*
 * Builds the account service's URLs and form bodies. Each URL is host() followed by a fixed path,
 * and host() reads the system property on every call, so a changed setting applies to the next URL
 * built. Each body goes through form, which adds app_id first when AccountSdk.appId is set and
 * skips any pair whose value is null.
 */
package app.events;

import android.content.Context;

import lib.account.core.sdk.AccountSdk;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * The account service's addresses and the forms its requests send. The service's address is the setting
 * {@link #HOST_PROPERTY} (a system property: this machine's stand-in in tests and tries); this tree doesn't give the
 * shipped one, so unset it names a host that never resolves and requests fail as unreachable.
 */
public final class EventRecords {
    public static final String HOST_PROPERTY = "account.host";
    public static final String UNSET_HOST = "http://account.invalid/";
    /**
     * These are the response header names that ParamStore reads: Session becomes its value and
     * User becomes its key.
     */
    public static final String SESSION_HEADER = "Session";
    public static final String USER_HEADER = "User";
    public static final String TOKEN_HEADER = "Token";

    public static String host() {
        return System.getProperty(HOST_PROPERTY, UNSET_HOST);
    }

    public static String settingsUrl(Context context) {
        return host() + "account/settings";
    }

    public static String itemUrl(Context context) {
        return host() + "account/item";
    }

    public static String defaultUrl(Context context) {
        return host() + "account/login";
    }

    public static String refreshUrl(Context context) {
        return host() + "account/verify";
    }

    public static String recordUrl(Context context) {
        return host() + "account/record";
    }

    /**
     * Carries only app_id, or no fields at all while AccountSdk.appId is null.
     */
    public static RequestBody baseParams(Context context) {
        return form();
    }

    public static RequestBody profileParams(Context context, String profile) {
        return form("profile", profile);
    }

    /**
     * Booleans are sent as the text "true" or "false", and type as its decimal string.
     */
    public static RequestBody flagParams(Context context, int type, String profile, boolean trusted, String value) {
        return form("type", String.valueOf(type), "profile", profile, "trusted", String.valueOf(trusted), "value", value);
    }

    public static RequestBody entryParams(Context context, String profile, String value) {
        return form("profile", profile, "value", value);
    }

    public static RequestBody refreshParams(Context context, int type, String profile, boolean trusted) {
        return form("type", String.valueOf(type), "profile", profile, "trusted", String.valueOf(trusted));
    }

    public static RequestBody accountStateParams(Context context, int type, String profile, String value, String extra, boolean trusted) {
        return form("type", String.valueOf(type), "profile", profile, "value", value, "extra", extra, "trusted", String.valueOf(trusted));
    }

    public static RequestBody valueParams(Context context, String profile, String value) {
        return form("profile", profile, "value", value);
    }

    /**
     * The parameters take value before type, but the form sends type first.
     */
    public static RequestBody typeParams(Context context, String value, int type) {
        return form("type", String.valueOf(type), "value", value);
    }

    public static RequestBody submitParams(Context context, String profile, String value) {
        return form("profile", profile, "value", value);
    }

    public static RequestBody userInfoParams(Context context, int type, String profile, String value, String extra) {
        return form("type", String.valueOf(type), "profile", profile, "value", value, "extra", extra);
    }

    // the app's id, then the given names and values; a missing value is left out
    public static RequestBody form(String... pairs) {
        FormBody.Builder builder = new FormBody.Builder();
        // appId is read on every call, so a form built while it is null has no app_id field.
        if (AccountSdk.appId != null) {
            builder.add("app_id", AccountSdk.appId);
        }
        // Walks the varargs as name and value pairs; the i + 1 < length test drops a trailing name
        // that has no value.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            // A null value drops its pair: form("profile", null, "value", "x") sends app_id (if
            // set) and value=x only.
            if (pairs[i + 1] != null) {
                builder.add(pairs[i], pairs[i + 1]);
            }
        }
        return builder.build();
    }
}
