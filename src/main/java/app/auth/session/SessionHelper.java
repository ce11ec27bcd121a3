/*
 * Reads fields of a CacheRecord behind status checks: hasValidExtra needs state 4 and a non-empty
 * extra, while getExtra, getSignature and getPath return their field only when priority is 1, and
 * null otherwise, including for a null record.
 */
package app.auth.session;

import android.content.Context;
import android.text.TextUtils;

import app.account.sdk.core.store.AccountStore;
import app.sync.CacheRecord;

public class SessionHelper {

    public static boolean hasValidExtra(CacheRecord cacheRecord) {
        if (cacheRecord == null) {
            return false;
        }
        if (cacheRecord.state != 4) {
            return false;
        }
        return !TextUtils.isEmpty(cacheRecord.extra);
    }

    /**
     * Gives null when AccountStore has no cached record or the record's priority is not 1.
     */
    public static String getSignatureFor(Context context) {
        final CacheRecord cacheRecord = AccountStore.getCachedRecord(context);
        return getSignature(cacheRecord);
    }


    public static String getExtra(CacheRecord cacheRecord) {
        if (cacheRecord != null && cacheRecord.priority == 1) {
            return cacheRecord.extra;
        }
        return null;
    }
    public static String getSignature(CacheRecord cacheRecord) {
        if (cacheRecord != null && cacheRecord.priority == 1) {
            return cacheRecord.signature;
        }
        return null;
    }
    public static String getPath(CacheRecord cacheRecord) {
        if (cacheRecord != null && cacheRecord.priority == 1) {
            return cacheRecord.path;
        }
        return null;
    }
}
