/*
 * Wraps each account call in a request built the same way: a new builder from ApiClientFactory for
 * the held Context, a URL and parameter map from EventRecords, request type 17, the caller's
 * callback, a parser that turns the response into the callback's result type, and zero or more
 * handlers added in order, then build().execute(). The methods share only the Context, and each
 * call makes its own builder, so calls need no set order. Several methods add a SessionHandler
 * only when a value differs from the string StringDecoder.decode returns. The last four methods
 * forward unchanged to the general forms.
 */
package app.sdk.core.login.handler.account;

import android.content.Context;
import android.text.TextUtils;
import lib.account.core.sdk.AccountSdk;
import app.events.AccountLoader;
import sdk.lib.core.account.api.CommonHandler;
import app.events.EventRecords;
import app.events.ResultParser;
import sdk.lib.core.account.api.SessionHandler;
import sdk.lib.core.account.api.SettingsHandler;
import app.events.SettingsLoader;
import app.login.request.LoginResponseParser;
import sdk.lib.core.account.api.parser.RecordUpdateHandler;
import app.login.request.UserInfoParser;
import app.sync.CacheRecord;
import app.sync.ParcelableItem;
import lib.account.core.net.ApiClientFactory;
import sdk.lib.core.net.StringParser;
import lib.account.core.net.api.ApiCallback;
import lib.account.core.net.api.ApiRequestBuilder;
import sdk.app.core.host.StringDecoder;

public class ApiClient {
    /**
     * Passed to every factory, URL, params, parser and handler call below; it is public and not
     * final, so reassigning it changes every later request.
     */
    public Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * Fetches settings into a CacheRecord parsed by SettingsLoader, with CommonHandler added
     * before SettingsHandler.
     */
    public void fetchSettings(ApiCallback<CacheRecord> callback) {
        ApiRequestBuilder apiRequestBuilder
                = ApiClientFactory.createApi(context).newRequest();
        apiRequestBuilder.setUrl(EventRecords.settingsUrl(context));
        apiRequestBuilder.setRequestType(17);
        apiRequestBuilder.setParams(EventRecords.baseParams(context));
        apiRequestBuilder.setCallback(callback);
        apiRequestBuilder.setParser(new SettingsLoader(context));
        apiRequestBuilder.addHandler(new CommonHandler(context));
        apiRequestBuilder.addHandler(new SettingsHandler(context));

        apiRequestBuilder.build().execute();
    }


    /**
     * Same shape as fetchSettings, but the callback receives a ParcelableItem parsed by
     * ResultParser, and only CommonHandler is added.
     */
    public void fetchItem(ApiCallback<ParcelableItem> callback) {
        ApiRequestBuilder apiRequestBuilder
                = ApiClientFactory.createApi(context).newRequest();
        apiRequestBuilder.setUrl(EventRecords.itemUrl(context));
        apiRequestBuilder.setRequestType(17);
        apiRequestBuilder.setParams(EventRecords.baseParams(context));
        apiRequestBuilder.setCallback(callback);
        apiRequestBuilder.setParser(new ResultParser(context));
        apiRequestBuilder.addHandler(new CommonHandler(context));

        apiRequestBuilder.build().execute();
    }


    /**
     * Uses profileParams and an AccountLoader fixed at 11, and adds no CommonHandler.
     * SessionHandler is added only when profile differs from the decoded string; a null profile
     * also gets it, because equals(null) is false.
     */
    public void requestByProfile(String profile, ApiCallback<CacheRecord> callback) {
        // result is not used
        System.currentTimeMillis();
        ApiRequestBuilder apiRequestBuilder
                = ApiClientFactory.createApi(context).newRequest();
        apiRequestBuilder.setUrl(EventRecords.defaultUrl(context));
        apiRequestBuilder.setRequestType(17);
        apiRequestBuilder.setParams(EventRecords.profileParams(context, profile));
        apiRequestBuilder.setCallback(callback);
        apiRequestBuilder.setParser(new AccountLoader(context, 11));
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(profile))
            apiRequestBuilder.addHandler(new SessionHandler(context));

        apiRequestBuilder.build().execute();
    }

    /**
     * The type argument goes both to flagParams and to AccountLoader, so the parser is built for
     * the same kind of request. The SessionHandler test is keyed on value, not profile, and the
     * handler is added after CommonHandler.
     */
    public void requestWithFlag(String profile, boolean trusted, int type, String value, ApiCallback<CacheRecord> callback) {
        ApiRequestBuilder apiRequestBuilder
                = ApiClientFactory.createApi(context).newRequest();
        apiRequestBuilder.setUrl(EventRecords.defaultUrl(context));
        apiRequestBuilder.setRequestType(17);
        apiRequestBuilder.setParams(EventRecords.flagParams(context, type, profile, trusted, value));
        apiRequestBuilder.setCallback(callback);
        apiRequestBuilder.setParser(new AccountLoader(context, type));
        apiRequestBuilder.addHandler(new CommonHandler(context));

        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value))
            apiRequestBuilder.addHandler(new SessionHandler(context));

        apiRequestBuilder.build().execute();
    }


    public void fetchEntry(String profile, String value, ApiCallback<CacheRecord> callback) {
        // A null or empty profile fails at once through onFailure with code -4113 and sends no
        // request; with a null callback the method just returns.
        if (TextUtils.isEmpty(profile)) {
            if (callback != null)
                callback.onFailure(-4113, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // A null or empty value is replaced by the decoded string that the next line compares
        // against, so hasValue is then false and no SessionHandler is added.
        if (TextUtils.isEmpty(value))
            value = StringDecoder.decode(new byte[]{}, new byte[]{});

        boolean hasValue = !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value);

        ApiRequestBuilder apiRequestBuilder
                = ApiClientFactory.createApi(context).newRequest();
        apiRequestBuilder.setUrl(EventRecords.defaultUrl(context));
        apiRequestBuilder.setRequestType(17);
        apiRequestBuilder.setParams(EventRecords.entryParams(context, profile, value));
        apiRequestBuilder.setCallback(callback);
        // The loader kind is fixed at 3 here rather than taken from a parameter.
        apiRequestBuilder.setParser(new AccountLoader(context, 3));
        apiRequestBuilder.addHandler(new CommonHandler(context));

        if (hasValue) apiRequestBuilder.addHandler(new SessionHandler(context));

        apiRequestBuilder.build().execute();
    }


    /**
     * Uses its own refresh URL and LoginResponseParser. The passed cacheRecord goes to
     * RecordUpdateHandler, which is added before SessionHandler; here SessionHandler is added on
     * every call.
     */
    public void refreshRecord(CacheRecord cacheRecord, String profile, boolean trusted, int type, ApiCallback<CacheRecord> callback) {
        ApiRequestBuilder apiRequestBuilder
                = ApiClientFactory.createApi(context).newRequest();
        apiRequestBuilder.setUrl(EventRecords.refreshUrl(context));
        apiRequestBuilder.setRequestType(17);
        apiRequestBuilder.setParams(EventRecords.refreshParams(context, type, profile, trusted));
        apiRequestBuilder.setCallback(callback);
        apiRequestBuilder.setParser(new LoginResponseParser(context, type));
        apiRequestBuilder.addHandler(new RecordUpdateHandler(context, cacheRecord));
        apiRequestBuilder.addHandler(new SessionHandler(context));
        apiRequestBuilder.build().execute();
    }


    public void requestByAccountState(String profile, int type, String value, String extra, ApiCallback<CacheRecord> callback) {
        // trusted comes from the AccountSdk singleton at call time, not from a parameter, and it
        // drives both the params and the parser choice below.
        boolean trusted = AccountSdk.getInstance().isEnabled();
        ApiRequestBuilder apiRequestBuilder
                = ApiClientFactory.createApi(context).newRequest();
        apiRequestBuilder.setUrl(EventRecords.defaultUrl(context));
        apiRequestBuilder.setRequestType(17);
        apiRequestBuilder.setParams(EventRecords.accountStateParams(context, type, profile, value, extra, trusted));
        apiRequestBuilder.setCallback(callback);
        // For example, with isEnabled true and type 5 the response goes to AccountLoader(context,
        // 5); with false it goes to UserInfoParser, whatever the type. No CommonHandler is added
        // on either path.
        apiRequestBuilder.setParser(trusted ? new AccountLoader(context, type) : new UserInfoParser(context));


        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value))
            apiRequestBuilder.addHandler(new SessionHandler(context));

        apiRequestBuilder.build().execute();
    }


    /**
     * Keeps fetchEntry's profile guard and value defaulting, but uses valueParams and an
     * AccountLoader fixed at 14.
     */
    public void updateValue(String profile, String value, ApiCallback<CacheRecord> callback) {
        if (TextUtils.isEmpty(profile)) {
            if (callback != null)
                callback.onFailure(-4113, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (TextUtils.isEmpty(value)) value = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean hasValue = !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value);

        ApiRequestBuilder apiRequestBuilder
                = ApiClientFactory.createApi(context).newRequest();
        apiRequestBuilder.setUrl(EventRecords.defaultUrl(context));
        apiRequestBuilder.setRequestType(17);
        apiRequestBuilder.setParams(EventRecords.valueParams(context, profile, value));
        apiRequestBuilder.setCallback(callback);
        apiRequestBuilder.setParser(new AccountLoader(context, 14));
        apiRequestBuilder.addHandler(new CommonHandler(context));
        if (hasValue) apiRequestBuilder.addHandler(new SessionHandler(context));

        apiRequestBuilder.build().execute();
    }


    public void requestByType(String value, int type, ApiCallback<CacheRecord> callback) {
        // Here the guard is on value instead of profile; past it, CommonHandler and SessionHandler
        // are both added on every call.
        if (TextUtils.isEmpty(value)) {
            if (callback != null)
                callback.onFailure(-4113, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        ApiRequestBuilder apiRequestBuilder
                = ApiClientFactory.createApi(context).newRequest();
        apiRequestBuilder.setUrl(EventRecords.defaultUrl(context));
        apiRequestBuilder.setRequestType(17);
        apiRequestBuilder.setParams(EventRecords.typeParams(context, value, type));
        apiRequestBuilder.setCallback(callback);
        apiRequestBuilder.setParser(new AccountLoader(context, type));
        apiRequestBuilder.addHandler(new CommonHandler(context));
        apiRequestBuilder.addHandler(new SessionHandler(context));
        apiRequestBuilder.build().execute();
    }


    /**
     * Mirrors updateValue, using submitParams and an AccountLoader fixed at 15; isNotSimPhone
     * plays the part of hasValue.
     */
    public void submitEntry(String profile, String value, ApiCallback<CacheRecord> callback) {
        if (TextUtils.isEmpty(profile)) {
            if (callback != null)
                callback.onFailure(-4113, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (TextUtils.isEmpty(value)) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        boolean isNotSimPhone = !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value);

        ApiRequestBuilder apiRequestBuilder
                = ApiClientFactory.createApi(context).newRequest();
        apiRequestBuilder.setUrl(EventRecords.defaultUrl(context));
        apiRequestBuilder.setRequestType(17);
        apiRequestBuilder.setParams(EventRecords.submitParams(context, profile, value));
        apiRequestBuilder.setCallback(callback);
        apiRequestBuilder.setParser(new AccountLoader(context, 15));
        apiRequestBuilder.addHandler(new CommonHandler(context));
        if (isNotSimPhone)
            apiRequestBuilder.addHandler(new SessionHandler(context));
        apiRequestBuilder.build().execute();
    }

    /**
     * The parser is always UserInfoParser, and no CommonHandler is added. Only the value-dependent
     * SessionHandler can be attached.
     */
    public void requestUserInfo(String profile, int type, String value, String extra, ApiCallback<CacheRecord> callback) {
        ApiRequestBuilder apiRequestBuilder
                = ApiClientFactory.createApi(context).newRequest();
        apiRequestBuilder.setUrl(EventRecords.defaultUrl(context));
        apiRequestBuilder.setRequestType(17);
        apiRequestBuilder.setParams(EventRecords.userInfoParams(context, type, profile, value, extra));
        apiRequestBuilder.setCallback(callback);
        apiRequestBuilder.setParser(new UserInfoParser(context));
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value))
            apiRequestBuilder.addHandler(new SessionHandler(context));

        apiRequestBuilder.build().execute();
    }

    /**
     * The callback receives a plain String through StringParser. The cacheRecord goes to
     * CommonHandler's two-argument constructor rather than to a RecordUpdateHandler.
     */
    public void sendRecord(CacheRecord cacheRecord, ApiCallback<String> callback) {
        ApiRequestBuilder apiRequestBuilder
                = ApiClientFactory.createApi(context).newRequest();
        apiRequestBuilder.setUrl(EventRecords.recordUrl(context));
        apiRequestBuilder.setRequestType(17);
        apiRequestBuilder.setParams(EventRecords.baseParams(context));
        apiRequestBuilder.setCallback(callback);
        apiRequestBuilder.setParser(new StringParser(context));
        apiRequestBuilder.addHandler(new CommonHandler(context, cacheRecord));
        apiRequestBuilder.build().execute();
    }

    // the forms the presenters call
    public void requestLogin(String profile, int type, String value, String extra, ApiCallback<CacheRecord> callback) {
        // Forwards unchanged, so trusted is still read from AccountSdk when this runs.
        requestByAccountState(profile, type, value, extra, callback);
    }

    public void searchItems(String profile, int type, String value, String extra, ApiCallback<CacheRecord> callback) {
        // Forwards unchanged to requestUserInfo, so the response is always parsed by
        // UserInfoParser.
        requestUserInfo(profile, type, value, extra, callback);
    }

    public void updateRecord(CacheRecord cacheRecord, String profile, boolean trusted, int type, ApiCallback<CacheRecord> callback) {
        // Forwards unchanged to refreshRecord, which adds SessionHandler on every call.
        refreshRecord(cacheRecord, profile, trusted, type, callback);
    }

    public void sendRequestWithOptions(String profile, boolean trusted, int type, String value, ApiCallback<CacheRecord> callback) {
        // Forwards unchanged to requestWithFlag; here the caller supplies trusted rather than
        // AccountSdk.
        requestWithFlag(profile, trusted, type, value, callback);
    }
}
