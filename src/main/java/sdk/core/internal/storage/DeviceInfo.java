package sdk.core.internal.storage;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * The device values the local store falls back on: the Android id and the names of the device's accounts (none
 * without the permission to read them).
 */
public class DeviceInfo {
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Never null: a missing Android id becomes the empty string.
        return id == null ? "" : id;
    }

    public static List<String> getNameList(Context context) {
        List<String> names = new ArrayList<>();
        try {
            // SecurityException is a RuntimeException, so a missing permission yields the empty
            // list; names keep the manager's order, duplicates included.
            for (Account account : AccountManager.get(context).getAccounts()) {
                names.add(account.name);
            }
        } catch (RuntimeException e) {
            // no permission to read the accounts
        }
        return names;
    }
}
