package app.sync;

import android.content.Context;

import app.account.sdk.core.store.AccountStore;

/**
 * An account as the account service hands it over: its user id and name tag, the sign-in token (signature), the
 * service's public key (extra) and session path, its state and priority (1 once signed in).
 */
public class CacheRecord {
    public int state;
    public int priority;
    public String extra;
    public String signature;
    public String path;
    public String userId;
    /**
     * tag starts empty, the other strings start null.
     */
    public String tag = "";

    /**
     * Saves the record passed in, not this one; the receiver's own fields are not used.
     */
    public void saveRecord(Context context, CacheRecord record) {
        AccountStore.save(context, record);
    }
}
