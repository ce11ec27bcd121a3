/*
 * Routes every preference read and write through one process-wide CacheService. The first call
 * creates a local PrefsService, so callers get an answer at once, and starts binding to
 * PrefsHostService. When that connection comes up, the field is replaced by the remote proxy and
 * later calls go to the host process. When the binder call fails, reads fall back to the caller's
 * default, or null for lists, and puts drop the value; clear and getAll pass the failure on.
 */
package lib.prefs.store;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import daltarix.prefs.remote.CacheService;
import daltarix.prefs.remote.PrefsHostService;
import daltarix.prefs.remote.PrefsService;

/**
 * Preferences shared by all of the app's processes: every call goes through the {@link CacheService} binder that
 * {@link PrefsHostService} hands out. Until that service answers, this process's own {@link PrefsService} serves.
 */
public class PrefsStore {
    public static CacheService service;

    /**
     * Synchronized so that concurrent first calls create one local service and one binding; the
     * swap in onServiceConnected runs on the main thread, outside this lock.
     */
    public static synchronized CacheService service(Context context) {
        if (service == null) {
            // The application context is used so the binding outlives the caller; a context
            // without one falls back to itself.
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            service = new PrefsService(app);
            app.bindService(new Intent(app, PrefsHostService.class), new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    // A null binder keeps the local service in place.
                    if (binder != null) {
                        service = CacheService.Stub.asInterface(binder);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            }, Context.BIND_AUTO_CREATE);
        }
        return service;
    }

    public static String getString(Context context, String file, String key, String defValue) {
        try {
            return service(context).getString(file, key, defValue);
        } catch (RemoteException e) {
            return defValue;
        }
    }

    public static int getInt(Context context, String file, String key, int defValue) {
        try {
            return service(context).getInt(file, key, defValue);
        } catch (RemoteException e) {
            return defValue;
        }
    }

    public static long getLong(Context context, String file, String key, long defValue) {
        try {
            return service(context).getLong(file, key, defValue);
        } catch (RemoteException e) {
            return defValue;
        }
    }

    public static void putLong(Context context, String file, String key, long value) {
        try {
            service(context).putLong(file, key, value);
        } catch (RemoteException e) {
            // the host process is gone; nothing stored
        }
    }

    public static List<String> getStringList(Context context, String file, String key) {
        try {
            return service(context).getStringList(file, key);
        } catch (RemoteException e) {
            return null;
        }
    }

    public static void putBundle(Context context, String file, Bundle values) {
        try {
            service(context).setExtras(file, values);
        } catch (RemoteException e) {
            // the host process is gone; nothing stored
        }
    }

    public static void clear(Context context, String file) throws RemoteException {
        service(context).clearGroup(file);
    }

    // The values come back as one Bundle, marshalled into the single cell of a CursorWindow
    public static Map<String, ?> getAll(Context context, String file) throws RemoteException {
        Map<String, Object> values = new HashMap<>();
        CursorWindow window = service(context).queryWindow(file);
        if (window == null) {
            return values;
        }
        // Row 0, column 0 holds the whole marshalled Bundle; the window is closed as soon as its
        // bytes are copied.
        byte[] blob = window.getBlob(0, 0);
        window.close();
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(blob, 0, blob.length);
        // Unmarshalling leaves the position at the end, so it is reset before the Bundle reads
        // from the start.
        parcel.setDataPosition(0);
        Bundle bundle = new Bundle();
        bundle.readFromParcel(parcel);
        parcel.recycle();
        for (String key : bundle.keySet()) {
            values.put(key, bundle.get(key));
        }
        return values;
    }
}
