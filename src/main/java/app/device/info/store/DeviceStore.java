package app.device.info.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * An id for this installation on this device: made once, then kept in the app's preferences.
 */
public final class DeviceStore {

    /**
     * Synchronized so concurrent first calls in one process don't make two ids. Clearing the app's
     * data loses the id, and a new one is made.
     */
    public static synchronized String getStoredId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_store", Context.MODE_PRIVATE);
        String id = prefs.getString("stored_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("stored_id", id).apply();
        }
        return id;
    }
}
