/*
 * Defines a one-method Binder callback for preference changes. The stub takes transaction code 1,
 * reads the preferences group name and key, and calls the local onPreferenceChanged. The proxy
 * writes the same two strings into a Parcel and sends that code to a remote binder. asInterface
 * chooses between the local object and a proxy.
 */
package daltarix.prefs.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import sdk.app.core.host.StringDecoder;

public interface PrefsListener extends IInterface
{
    void onPreferenceChanged (String prefs, String key) throws RemoteException;

    abstract class PrefsListenerStub extends Binder implements PrefsListener
    {
        /**
         * Interface token checked on every incoming call; enforceInterface throws
         * SecurityException when the caller's token does not match.
         */
        public static final String DESCRIPTOR = StringDecoder.decode(new byte[]{}, new byte[]{});

        public PrefsListenerStub()
        {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        // 跨进程回调：解包后交给本地实现
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            // Only code 1 is handled here; every other code, including the framework's own
            // transactions, goes to Binder's default handling.
            if (code != 1)
            {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // Reads the strings in the order the proxy writes them: group name first, then key.
            onPreferenceChanged(data.readString(), data.readString());
            // Marks success, so the proxy's readException() returns normally.
            reply.writeNoException();
            return true;
        }

        /**
         * 解析IBinder：同一进程内返回本地接口，
         * 跨进程时返回一个代理类，其asBinder()返回该IBinder
         */
        public static PrefsListener asInterface(IBinder binder)
        {
            if (binder == null)
            {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof PrefsListener)
            {
                return (PrefsListener) iInterface;
            }
            // No local object is registered under DESCRIPTOR, so the binder lives in another
            // process and gets wrapped.
            return new PrefsListenerProxy(binder);
        }

        public static final class PrefsListenerProxy implements PrefsListener
        {
            public IBinder mRemote;

            public PrefsListenerProxy(IBinder remote)
            {
                mRemote = remote;
            }

            @Override
            public final IBinder asBinder()
            {
                return mRemote;
            }

            @Override
            public final void onPreferenceChanged(String prefs, String key) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    _data.writeString(prefs);
                    _data.writeString(key);
                    // Flags 0 makes the call synchronous: the caller blocks until the remote
                    // onTransact returns.
                    mRemote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                }
                finally
                {
                    // Both parcels come from the pool and are returned in finally, even if
                    // transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }

}
