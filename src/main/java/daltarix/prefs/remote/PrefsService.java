/*
 * Serves SharedPreferences reads, writes and change notifications to Binder clients. Each call
 * names a preferences group and is forwarded to SharedPrefsHelper with the stored context.
 * Listener registration is moved onto the main thread. There, one PrefsObserver per group-and-key
 * id is kept in the listeners map, attached to that group's SharedPreferences. It fans each
 * matching change out to its RemoteCallbackList of PrefsListener clients. queryWindow returns a
 * whole group in one call as a serialized Bundle inside a CursorWindow.
 */
package daltarix.prefs.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sdk.app.core.host.StringDecoder;

public class PrefsService extends CacheService.Stub
{
    public final Context context;
    public Handler mainHandler;
    public static boolean initialized;

    /**
     * Observers keyed by group name concatenated with key. SharedPreferences holds change
     * listeners only weakly, so this map is what keeps each attached observer alive. Touched only
     * on the main thread.
     */
    public final HashMap<String, PrefsObserver> listeners = new HashMap<>();

    public PrefsService(Context context)
    {
        // Falls back to the given context when getApplicationContext() returns null.
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        // Static flag shared by all instances; set when any instance is constructed and not
        // cleared in this class.
        initialized = true;
        mainHandler = new Handler(Looper.getMainLooper());
    }
    @Override
    public boolean getBoolean (String prefs, String key, boolean defValue) throws RemoteException
    {
        return SharedPrefsHelper.getBoolean(context, prefs, key, defValue);
    }

    @Override
    public float getFloat (String prefs, String key, float defValue) throws RemoteException
    {
        return SharedPrefsHelper.getFloat(context, prefs, key, defValue);
    }

    @Override
    public int getInt (String prefs, String key, int defValue) throws RemoteException
    {
        return SharedPrefsHelper.getInt(context, prefs, key, defValue);
    }

    @Override
    public String getString (String prefs, String key, String defValue) throws RemoteException
    {
        return SharedPrefsHelper.getString(context, prefs, key, defValue);
    }

    @Override
    public long getLong (String prefs, String key, long defValue) throws RemoteException
    {
        return SharedPrefsHelper.getLong(context, prefs, key, defValue);
    }

    @Override
    public List<String> getStringList (String prefs, String key) throws RemoteException
    {
        Set<String> stringSet = SharedPrefsHelper.getStringSet(context, prefs, key);
        // A missing key and an empty set both give null, so callers cannot tell them apart.
        if (stringSet == null || stringSet.isEmpty())
            return null;
        // List order is whatever order the stored set iterates in.
        List<String> list = new ArrayList<>();
        list.addAll(stringSet);
        return list;
    }

    @Override
    public void putInt (String prefs, String key, int value) throws RemoteException
    {
        SharedPrefsHelper.putInt(context, prefs, key, value);
    }

    @Override
    public void putBoolean (String prefs, String key, boolean value) throws RemoteException
    {
        SharedPrefsHelper.putBoolean(context, prefs, key, value);
    }

    @Override
    public void putFloat (String prefs, String key, float value) throws RemoteException
    {
        SharedPrefsHelper.putFloat(context, prefs, key, value);
    }

    @Override
    public void putString (String prefs, String key, String value) throws RemoteException
    {
        SharedPrefsHelper.putString(context, prefs, key, value);
    }

    @Override
    public void putLong (String prefs, String key, long value) throws RemoteException
    {
        SharedPrefsHelper.putLong(context, prefs, key, value);
    }

    @Override
    public void putStringList (String prefs, String key, List<String> value) throws RemoteException
    {
        // Duplicates collapse and order is lost, because the list is stored as a string set; a
        // null list makes addAll throw NullPointerException.
        Set<String> set = new HashSet<>();
        set.addAll(value);
        SharedPrefsHelper.putStringSet(context, prefs, key, set);
    }

    @Override
    public void remove (String prefs, String key) throws RemoteException
    {
        SharedPrefsHelper.removeKey(context, prefs, key);
    }

    @Override
    public void putAll (String prefs, Map data) throws RemoteException
    {
        SharedPrefsHelper.putMap(context, prefs, data);
    }

    @Override
    public void clearGroup (String prefs) throws RemoteException
    {
        SharedPrefsHelper.clearAll(context, prefs);
    }

    @Override
    public void setExtras (String prefs, Bundle extras) throws RemoteException
    {
        SharedPrefsHelper.putBundle(context, prefs, extras);
    }

    @Override
    public void addListener (String prefs, String key, PrefsListener listener) throws RemoteException
    {
        registerListener(prefs, key, listener);
    }

    @Override
    public void removeListener (String prefs, String key, PrefsListener listener) throws RemoteException
    {
        unregisterListener(prefs, key, listener);
    }

    @Override
    public void registerCallback (String prefs, PrefsListener listener) throws RemoteException
    {
        // A null key registers for changes to every key in the group.
        registerListener(prefs, null, listener);
    }

    @Override
    public void unregisterCallback (String prefs, PrefsListener listener) throws RemoteException
    {
        unregisterListener(prefs, null, listener);
    }

    @Override
    public boolean contains (String prefs, String key) throws RemoteException
    {
        return SharedPrefsHelper.containsKey(context, prefs, key);
    }

    // 把全部取值打包进Bundle，序列化后作为单个blob放入CursorWindow返回
    @Override
    public CursorWindow queryWindow (String name) throws RemoteException
    {
        Map<String, ?> values = SharedPrefsHelper.getAll(context, name);
        if (values == null || values.isEmpty())
        {
            return null;
        }
        Bundle bundle = new Bundle();
        Set<? extends Map.Entry<String, ?>> entries = values.entrySet();
        for (Map.Entry<String, ?> entry : entries)
        {
            final String key = entry.getKey();
            final Object value = entry.getValue();
            // Null keys or values are skipped, and values of types not matched below are dropped.
            if (key == null || value == null)
                continue;
            if (value instanceof String)
            {
                bundle.putString(key, ((String) value));
            }
            else if (value instanceof Integer)
            {
                bundle.putInt(key, ((Integer) value));
            }
            else if (value instanceof Long)
            {
                bundle.putLong(key, (Long) value);
            }
            else if (value instanceof Float)
            {
                bundle.putFloat(key, (Float) value);
            }
            else if (value instanceof Boolean)
            {
                bundle.putBoolean(key, (Boolean) value);
            }
            else if (value instanceof List)
            {
                List list = (List) value;
                final ArrayList arrayList = new ArrayList(list);
                bundle.putStringArrayList(key, arrayList);
            }
            else if (value instanceof Set)
            {
                Set set = (Set) value;
                List list = new ArrayList();
                list.addAll(set);
                final ArrayList arrayList = new ArrayList(list);
                bundle.putStringArrayList(key, arrayList);
            }
        }
        // To read this back, a receiver unmarshalls the bytes into a Parcel, sets its data
        // position to 0 and reads a Bundle.
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        byte[] marshall = parcel.marshall();
        parcel.recycle();
        CursorWindow cursorWindow = new CursorWindow(StringDecoder.decode(new byte[]{12},
                new byte[]{111, 125}));
        // One column and one allocated row give a single cell at row 0, column 0, which holds the
        // whole blob.
        cursorWindow.setNumColumns(1);
        cursorWindow.allocRow();
        cursorWindow.putBlob(marshall, 0, 0);
        return cursorWindow;
    }

    // 注册在主线程上执行
    public final void registerListener(final String prefs, final String key, final PrefsListener listener)
    {
        // Binder calls arrive on binder threads, so work is posted to the main thread. This keeps
        // every access to the unsynchronized listeners map on one thread.
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            doRegister(prefs, key, listener);
            return;
        }
        mainHandler.post(new Runnable()
        {
            public final void run()
            {
                runRegister(PrefsService.this, prefs, key, listener);
            }
        });
    }
    /**
     * Static trampoline used by the posted Runnable; it only calls doRegister on the given
     * service.
     */
    public static void runRegister(PrefsService prefsService, String prefs, String key, PrefsListener listener)
    {
        prefsService.doRegister(prefs, key, listener);
    }
    public final void doRegister(String prefs, String key, PrefsListener listener)
    {
        // Null listeners are ignored rather than stored.
        if (listener == null)
            return;
        // Example: group "a" and key "b" give id "ab". A null key from registerCallback gives
        // "anull", because string concatenation writes null as "null".
        final String id = prefs + key;
        PrefsObserver observer = listeners.get(id);
        if (observer == null)
        {
            observer = new PrefsObserver(prefs, key);
            listeners.put(id, observer);
        }
        // Attached on every registration, so an observer that detached itself once its callbacks
        // ran out is attached again.
        context.getSharedPreferences(prefs, Context.MODE_PRIVATE)
               .registerOnSharedPreferenceChangeListener(observer);
        // RemoteCallbackList keeps one entry per binder and drops it on its own when the client
        // process dies.
        observer.callbacks.register(listener);

    }

    // 注销在主线程上执行
    public final void unregisterListener(final String prefs, final String key, final PrefsListener listener)
    {
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            doUnregister(prefs, key, listener);
            return;
        }
        mainHandler.post(new Runnable()
        {
            public final void run()
            {
                runUnregister(PrefsService.this, prefs, key, listener);
            }
        });
    }
    public static void runUnregister(PrefsService prefsService, String prefs, String key, PrefsListener listener)
    {
        prefsService.doUnregister(prefs, key, listener);
    }
    public final void doUnregister(String prefs, String key, PrefsListener listener)
    {
        if (listener == null)
            return;
        final String id = prefs + key;
        PrefsObserver observer = listeners.get(id);
        // No observer for this id means nothing was registered, so the call does nothing.
        if (observer == null)
            return;
        observer.callbacks.unregister(listener);
        // 没有剩余回调时停止监听并移除
        final int count = observer.callbacks.beginBroadcast();
        if (count == 0)
        {
            context.getSharedPreferences(prefs, Context.MODE_PRIVATE)
                   .unregisterOnSharedPreferenceChangeListener(observer);
            listeners.remove(id);
        }
        // Reached on both paths, closing the broadcast opened above as RemoteCallbackList
        // requires.
        observer.callbacks.finishBroadcast();
    }

    /**
     * One observer per group-and-key id; its key is null when it accepts every change in the
     * group.
     */
    public static final class PrefsObserver implements
            SharedPreferences.OnSharedPreferenceChangeListener
    {
        public final String prefsName;
        public final String key;
        /**
         * Remote clients for this id; entries whose processes died are pruned by the framework.
         */
        public final RemoteCallbackList<PrefsListener> callbacks;

        public PrefsObserver(String prefs, String key)
        {
            callbacks = new RemoteCallbackList<>();
            this.prefsName = prefs;
            this.key = key;
        }

        @Override
        public final void onSharedPreferenceChanged (SharedPreferences sp, String key)
        {
            // A keyed observer ignores changes to other keys; a null this.key lets every change
            // through.
            if (this.key != null && !this.key.equals(key))
                return;
            int n = callbacks.beginBroadcast();
            for (int i = 0; i < n; ++i)
            {
                try
                {
                    // Passes on the changed key reported by SharedPreferences. An exception from
                    // one client, such as a dead process, is swallowed so the rest are still
                    // notified.
                    callbacks.getBroadcastItem(i).onPreferenceChanged(prefsName, key);
                }
                catch (Exception e)
                {
                }
            }
            callbacks.finishBroadcast();
            // With no callbacks left, the observer detaches from this SharedPreferences. It stays
            // in the listeners map, and a later doRegister attaches it again.
            if (n == 0)
            {
                sp.unregisterOnSharedPreferenceChangeListener(this);
            }
        }
    }
}
