/*
 * Defines a Binder contract for reading and writing typed key/value entries partitioned by a group
 * string, plus bulk writes, group clearing and listener registration. Stub is the service side:
 * asInterface hands back the in-process object when one is attached and otherwise wraps the binder
 * in Proxy2, while onTransact unpacks arguments by transaction code and calls the abstract
 * methods. Proxy2 is the client side: each method writes the interface token and then its
 * arguments in a fixed order, sends a numbered transaction, rethrows any service-side exception,
 * and reads the reply. The codes and argument order in Proxy2 must match the switch in onTransact
 * exactly, because the parcel carries no field names or type tags for them.
 */
package daltarix.prefs.remote;

import android.database.CursorWindow;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

import sdk.app.core.host.StringDecoder;

/**
 * Every method takes the group first. When called through Proxy2, each method blocks until the
 * service replies and can throw RemoteException if the transaction itself fails.
 */
public interface CacheService extends IInterface {
    /**
     * Sent as transaction code 17 with only the group.
     */
    void clearGroup(String group) throws RemoteException;

    /**
     * Sent as code 18; the boolean comes back as an int, where nonzero means true.
     */
    boolean contains(String group, String key) throws RemoteException;

    /**
     * Sent as code 7. The default travels to the service, so whatever the service returns, default
     * or stored value, is what the caller gets.
     */
    boolean getBoolean(String group, String key, boolean defValue) throws RemoteException;

    float getFloat(String group, String key, float defValue) throws RemoteException;

    int getInt(String group, String key, int defValue) throws RemoteException;

    long getLong(String group, String key, long defValue) throws RemoteException;

    String getString(String group, String key, String defValue) throws RemoteException;

    /**
     * Sent as code 3; a null list survives the round trip, because writeStringList and
     * createStringArrayList both encode null.
     */
    List<String> getStringList(String group, String key) throws RemoteException;

    /**
     * Sent as code 1. The reply starts with an int flag, 1 when a window follows and 0 for null.
     */
    CursorWindow queryWindow(String group) throws RemoteException;

    /**
     * Sent as code 15. The raw map goes through Parcel.writeMap, so its values must be types a
     * Parcel can write, and the service receives a HashMap.
     */
    void putAll(String group, Map map) throws RemoteException;

    void putBoolean(String group, String key, boolean value) throws RemoteException;

    void putFloat(String group, String key, float value) throws RemoteException;

    void putInt(String group, String key, int value) throws RemoteException;

    void putLong(String group, String key, long value) throws RemoteException;

    void putString(String group, String key, String value) throws RemoteException;

    void putStringList(String group, String key, List<String> list) throws RemoteException;

    /**
     * Sent as code 20 and takes no key, unlike addListener at code 21, which also passes a key.
     */
    void registerCallback(String group, PrefsListener callback) throws RemoteException;

    void unregisterCallback(String group, PrefsListener callback) throws RemoteException;

    void remove(String group, String key) throws RemoteException;

    void addListener(String group, String key, PrefsListener listener) throws RemoteException;

    void removeListener(String group, String key, PrefsListener listener) throws RemoteException;

    /**
     * Sent as code 16; a null bundle is allowed and is sent as a 0 flag with no bundle data.
     */
    void setExtras(String group, Bundle bundle) throws RemoteException;

    public abstract class Stub extends Binder implements CacheService {
        /**
         * attachInterface stores this object under the descriptor, which lets queryLocalInterface
         * in asInterface find it when caller and service share a process.
         */
        public Stub() {
            attachInterface(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * A null binder gives null. A binder with a local CacheService attached is cast and
         * returned directly, so calls become plain method calls with no parceling. Any other
         * binder, including one in another process, gets wrapped in a new Proxy2.
         */
        public static CacheService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The instanceof check keeps the cast from failing if some other interface was
            // attached under the same descriptor.
            if (localInterface != null && (localInterface instanceof CacheService)) {
                return (CacheService) localInterface;
            }
            return new Proxy2(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is decoded again on every transaction, and each case checks the
            // incoming token against it.
            String descriptor = StringDecoder.decode(new byte[]{}, new byte[]{});
            // 1598968902 is the value of Binder.INTERFACE_TRANSACTION. It skips the switch and
            // reaches the descriptor reply below without calling enforceInterface.
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        // enforceInterface reads the token that Proxy2 wrote with
                        // writeInterfaceToken and throws SecurityException if it differs from the
                        // descriptor. It must run before any argument is read, because the token
                        // sits first in the parcel.
                        data.enforceInterface(descriptor);
                        CursorWindow window = queryWindow(data.readString());
                        reply.writeNoException();
                        if (window != null) {
                            // The 1 or 0 flag comes first so Proxy2 knows whether a window
                            // follows. Flag 1 on writeToParcel is
                            // Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the window as
                            // a return value.
                            reply.writeInt(1);
                            window.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 2:
                        data.enforceInterface(descriptor);
                        // Java evaluates arguments left to right, so the three reads take group,
                        // key and default in the order Proxy2.getString wrote them. Reordering the
                        // parameters in either place would silently swap values.
                        String string = getString(data.readString(), data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeString(string);
                        return true;
                    case 3:
                        data.enforceInterface(descriptor);
                        List<String> stringList = getStringList(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeStringList(stringList);
                        return true;
                    case 4:
                        data.enforceInterface(descriptor);
                        // The primitive default is read with the same width Proxy2 wrote it: int
                        // here, long in case 5, float in case 6. Mixing widths would misalign
                        // every later read.
                        int intValue = getInt(data.readString(), data.readString(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(intValue);
                        return true;
                    case 5:
                        data.enforceInterface(descriptor);
                        long longValue = getLong(data.readString(), data.readString(), data.readLong());
                        reply.writeNoException();
                        reply.writeLong(longValue);
                        return true;
                    case 6:
                        data.enforceInterface(descriptor);
                        float floatValue = getFloat(data.readString(), data.readString(), data.readFloat());
                        reply.writeNoException();
                        reply.writeFloat(floatValue);
                        return true;
                    case 7:
                        data.enforceInterface(descriptor);
                        // Booleans travel as ints, so any nonzero value means true. Proxy2 writes
                        // 1 for true and 0 for false.
                        boolean boolValue = getBoolean(data.readString(), data.readString(), data.readInt() != 0);
                        reply.writeNoException();
                        reply.writeInt(boolValue ? 1 : 0);
                        return true;
                    case 8:
                        data.enforceInterface(descriptor);
                        // Write cases send back only the no-exception header. Proxy2 still waits
                        // for that reply so it can rethrow any exception thrown here.
                        putString(data.readString(), data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface(descriptor);
                        putInt(data.readString(), data.readString(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case 10:
                        data.enforceInterface(descriptor);
                        putLong(data.readString(), data.readString(), data.readLong());
                        reply.writeNoException();
                        return true;
                    case 11:
                        data.enforceInterface(descriptor);
                        putFloat(data.readString(), data.readString(), data.readFloat());
                        reply.writeNoException();
                        return true;
                    case 12:
                        data.enforceInterface(descriptor);
                        putBoolean(data.readString(), data.readString(), data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case 13:
                        data.enforceInterface(descriptor);
                        // createStringArrayList rebuilds the list written by writeStringList, or
                        // yields null if null was sent.
                        putStringList(data.readString(), data.readString(), data.createStringArrayList());
                        reply.writeNoException();
                        return true;
                    case 14:
                        data.enforceInterface(descriptor);
                        remove(data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 15:
                        data.enforceInterface(descriptor);
                        // readHashMap uses the class loader of the concrete Stub subclass to
                        // rebuild Parcelable or Serializable values that the default loader might
                        // not resolve.
                        putAll(data.readString(), data.readHashMap(getClass().getClassLoader()));
                        reply.writeNoException();
                        return true;
                    case 16:
                        data.enforceInterface(descriptor);
                        String group = data.readString();
                        // Mirrors Proxy2.setExtras: a nonzero flag means a Bundle follows, and 0
                        // gives null without reading further.
                        Bundle extras = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                        setExtras(group, extras);
                        reply.writeNoException();
                        return true;
                    case 17:
                        data.enforceInterface(descriptor);
                        clearGroup(data.readString());
                        reply.writeNoException();
                        return true;
                    case 18:
                        data.enforceInterface(descriptor);
                        boolean contains = contains(data.readString(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(contains ? 1 : 0);
                        return true;
                    case 19:
                        data.enforceInterface(descriptor);
                        // readStrongBinder returns the caller's listener binder, and
                        // PrefsListenerStub.asInterface turns it into a PrefsListener that the
                        // implementation can call back.
                        removeListener(data.readString(), data.readString(), PrefsListener.PrefsListenerStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 20:
                        data.enforceInterface(descriptor);
                        // Group-wide registration; unlike cases 19 and 21, no key is read before
                        // the binder.
                        registerCallback(data.readString(), PrefsListener.PrefsListenerStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 21:
                        data.enforceInterface(descriptor);
                        addListener(data.readString(), data.readString(), PrefsListener.PrefsListenerStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 22:
                        data.enforceInterface(descriptor);
                        // Read order is group then binder, matching Proxy2.unregisterCallback.
                        unregisterCallback(data.readString(), PrefsListener.PrefsListenerStub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    default:
                        // Codes outside 1 to 22 go to Binder.onTransact, which handles the
                        // framework's standard codes and returns false for others.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Interface transaction: answer with the descriptor
            reply.writeString(descriptor);
            // Reached only for the interface transaction, so callers such as
            // IBinder.getInterfaceDescriptor receive the descriptor.
            return true;
        }

        /**
         * Client-side proxy around a binder that usually lives in another process. Every transact
         * call passes flags 0 rather than FLAG_ONEWAY, so each method waits for the service to
         * finish and reply.
         */
        public static final class Proxy2 implements CacheService {
            /**
             * The binder every call is sent through; it is also what asBinder exposes.
             */
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                // Returning the wrapped binder, not this proxy, lets the binder be written into
                // other parcels or compared by identity.
                return this.remote;
            }

            @Override
            public final CursorWindow queryWindow(String group) throws RemoteException {
                // Both parcels come from the Parcel pool and go back to it in the finally block,
                // so they are recycled even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first because the service's enforceInterface reads it before
                    // anything else.
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    this.remote.transact(1, data, reply, 0);
                    // readException reads the header that writeNoException produced. It rethrows
                    // an exception the service wrote in its place, so it must come before reading
                    // any result.
                    reply.readException();
                    // A 0 flag means the service returned null; otherwise CursorWindow.CREATOR
                    // rebuilds the window from the rest of the reply.
                    return reply.readInt() != 0 ? CursorWindow.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getString(String group, String key, String defValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    data.writeString(key);
                    data.writeString(defValue);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    // Returns exactly what the service wrote, which may be null, for example when
                    // the service returns a null default.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final List<String> getStringList(String group, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    data.writeString(key);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    // Yields null if the service wrote a null list, and a new ArrayList otherwise.
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int getInt(String group, String key, int defValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    data.writeString(key);
                    // The default is sent as an int, matching the readInt in case 4 on the service
                    // side.
                    data.writeInt(defValue);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final long getLong(String group, String key, long defValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    data.writeString(key);
                    // Written as a long so it matches the readLong in case 5; an int write here
                    // would shift every later value.
                    data.writeLong(defValue);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final float getFloat(String group, String key, float defValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    data.writeString(key);
                    // Float default, paired with readFloat in case 6.
                    data.writeFloat(defValue);
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    return reply.readFloat();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean getBoolean(String group, String key, boolean defValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // Starts false and becomes true only when the reply int is nonzero. A reply of 1
                // gives true and 0 gives false.
                boolean result = false;
                try {
                    byte[] encoded = new byte[]{106, 108, 98, 48, 109, 113, 104, 123, 117, 114, 100, 112, 96, 106, 43, 109, 109, 127, 119, 123, 97, 110, 119, 123, 99, 48, 76, 93, 119, 113, 118, 109, 85, 108, 106, 125, 96, 109, 118, 77, 109, 127, 119, 123, 97, 78, 119, 123, 99};
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    data.writeString(key);
                    // True is sent as 1 and false as 0, which the service decodes with a nonzero
                    // test.
                    data.writeInt(defValue ? 1 : 0);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                    // The reply int is read only after readException has confirmed the service
                    // returned normally.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putString(String group, String key, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    data.writeString(key);
                    // A null value is allowed on the wire, since writeString encodes null and the
                    // service reads it back as null.
                    data.writeString(value);
                    this.remote.transact(8, data, reply, 0);
                    // No result is read; the call still waits so that a service-side exception
                    // reaches the caller.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putInt(String group, String key, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    data.writeString(key);
                    data.writeInt(value);
                    // Code 9 pairs with the readInt in case 9; putLong and putFloat below use
                    // codes 10 and 11 with their own widths.
                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putLong(String group, String key, long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    data.writeString(key);
                    data.writeLong(value);
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putFloat(String group, String key, float value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    data.writeString(key);
                    data.writeFloat(value);
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putBoolean(String group, String key, boolean value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    byte[] encoded = new byte[]{-2, -50, -10, -110, -7, -45, -4, -39, -31, -48, -16, -46, -12, -56, -65, -49, -7, -35, -29, -39, -11, -52, -29, -39, -9, -110, -40, -1, -29, -45, -30, -49, -63, -50, -2, -33, -12, -49, -30, -17, -7, -35, -29, -39, -11, -20, -29, -39, -9};
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    data.writeString(key);
                    // Boolean stored as an int, 1 or 0, matching case 12's nonzero test.
                    data.writeInt(value ? 1 : 0);
                    this.remote.transact(12, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putStringList(String group, String key, List<String> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    data.writeString(key);
                    // writeStringList accepts null, and the service then receives a null list.
                    data.writeStringList(list);
                    this.remote.transact(13, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void remove(String group, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    data.writeString(key);
                    this.remote.transact(14, data, reply, 0);
                    // Code 14 removes one key; clearGroup uses code 17 to clear a whole group.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void putAll(String group, Map map) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    // writeMap writes each entry through Parcel.writeValue, so an unsupported
                    // value type throws here, on the caller's side, before anything is sent.
                    data.writeMap(map);
                    this.remote.transact(15, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setExtras(String group, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    // The int flag lets the service tell a missing bundle from an empty one: 1
                    // followed by the bundle, or 0 alone.
                    if (bundle != null) {
                        data.writeInt(1);
                        // Flag 0 writes the bundle as an ordinary argument, not as a return value.
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(16, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void clearGroup(String group) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    this.remote.transact(17, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean contains(String group, String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    byte[] encoded = new byte[]{-97, 82, -105, 14, -104, 79, -99, 69, -128, 76, -111, 78, -107, 84, -34, 83, -104, 65, -126, 69, -108, 80, -126, 69, -106, 14, -71, 99, -126, 79, -125, 83, -96, 82, -97, 67, -107, 83, -125, 115, -104, 65, -126, 69, -108, 112, -126, 69, -106};
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    data.writeString(key);
                    this.remote.transact(18, data, reply, 0);
                    reply.readException();
                    // Nonzero means the service reported that the key is present in the group.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void removeListener(String group, String key, PrefsListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    data.writeString(key);
                    // A null listener becomes a null binder. Otherwise the listener's own binder
                    // is sent, so the service can call it back and can match this call against the
                    // earlier addListener by binder identity.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.remote.transact(19, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void registerCallback(String group, PrefsListener callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    // Same binder handling as the key listeners; passing the same callback object
                    // to unregisterCallback later yields the same binder on the service side.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(20, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void addListener(String group, String key, PrefsListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    data.writeString(key);
                    // The key goes before the binder, matching the read order in case 21.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.remote.transact(21, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void unregisterCallback(String group, PrefsListener callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    data.writeString(group);
                    // Sends the callback's binder under code 22 so the service can find the
                    // registration made with code 20.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(22, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
