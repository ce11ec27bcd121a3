/*
 * Persists a single account record under fixed keys in a private preferences file. save writes
 * every field, getAccount rebuilds them, and clear empties the file. The presence of the "userId"
 * key marks that an account is stored.
 */
package app.account.sdk.core.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.sync.CacheRecord;

/** Keeps the signed-in account in the app's preferences; an account without a user id counts as none. */
public final class AccountStore {
    public static final String PREFS = "account_store";

    public static CacheRecord getAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        // Only the key's presence is checked, not its value.
        if (!prefs.contains("userId")) {
            return null;
        }
        CacheRecord record = new CacheRecord();
        record.state = prefs.getInt("state", 0);
        record.priority = prefs.getInt("priority", 0);
        record.extra = prefs.getString("extra", null);
        record.signature = prefs.getString("signature", null);
        record.path = prefs.getString("path", null);
        record.userId = prefs.getString("userId", null);
        // tag defaults to an empty string, while the other text fields default to null.
        record.tag = prefs.getString("tag", "");
        return record;
    }

    public static CacheRecord getCachedRecord(Context context) {
        return getAccount(context);
    }

    // a new account record, filled by the sign-in's answer
    public static CacheRecord createRecord(Context context) {
        return new CacheRecord();
    }

    public static void save(Context context, CacheRecord record) {
        // A record without a user id is not written, so the stored account stays as it was.
        if (record == null || record.userId == null) {
            return;
        }
        // apply updates the in-memory preferences at once and writes to disk later, so a
        // getAccount in the same process already sees these values.
        prefs(context).edit().putInt("state", record.state).putInt("priority", record.priority)
                .putString("extra", record.extra).putString("signature", record.signature).putString("path", record.path)
                .putString("userId", record.userId).putString("tag", record.tag).apply();
    }

    public static void clear(Context context) {
        // Removes every key in the file, not only the account fields.
        prefs(context).edit().clear().apply();
    }

    private static SharedPreferences prefs(Context context) {
        // The application context resolves the same file whatever context the caller passes.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
