/*
 * Builds a CacheRecord from values held in ParamStore rather than from the response body, which
 * parseBody ignores.
 */
package app.login.request;

import android.content.Context;
import android.text.TextUtils;

import app.events.ParamStore;
import app.sync.CacheRecord;

import app.account.sdk.core.store.AccountStore;
import lib.account.core.net.ApiException;
import app.account.sdk.net.ApiParser;

import java.util.Map;

import sdk.app.core.host.StringDecoder;

public class UserInfoParser extends ApiParser<CacheRecord> {
    public UserInfoParser(Context context) {
        super(context);
    }

    @Override
    public CacheRecord parseBody(String body) throws ApiException {
        CacheRecord record = new CacheRecord();
        Map<String, String> extra = ParamStore.getInstance().getHeaders();
        if (extra != null) {
            // Left unset when ParamStore has no headers map.
            record.extra = extra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String convertedToken = ParamStore.getInstance().getValue();
        String mediaId = ParamStore.getInstance().getKey();
        if (!TextUtils.isEmpty(convertedToken)) {
            // An empty value leaves path at the new record's default.
            record.path = convertedToken;
        }
        // Only a null key falls back to the stored account's userId; an empty key is kept as is,
        // and with no stored account userId stays null.
        if (mediaId == null) {
            CacheRecord account = AccountStore.getAccount(appContext);
            if (account != null && account.userId != null) {
                mediaId = account.userId;
            }
        }
        record.userId = mediaId;
        return record;
    }
}
