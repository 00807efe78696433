/*
 * Defines a Binder interface with one remote call that sends an optional Bundle and gets an
 * optional Bundle back. Stub.asInterface turns a raw IBinder into this interface. It returns the
 * in-process implementation when one is registered under the descriptor string, and otherwise
 * wraps the binder in Proxy. Proxy marshals each call into Parcels and performs a blocking
 * transaction.
 */
package app.installreferrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract static class Stub extends Binder implements InstallReferrerService {

        private static class Proxy implements InstallReferrerService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The receiving side checks this descriptor before reading arguments, so it
                    // must match the string that asInterface queries.
                    _data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    // A leading int of 1 or 0 tells the receiver whether a Bundle follows, which
                    // lets a null argument be sent.
                    if (bundle != null) {
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The first call code with flags 0 is a blocking two-way call.
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // result is read.
                    _reply.readException();
                    // The reply uses the same encoding as the request: a non-zero int means a
                    // Bundle follows, and zero yields null.
                    return _reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(_reply) : null;
                } finally {
                    // Runs in finally, so both pooled parcels are returned even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static InstallReferrerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A non-null result means the binder lives in this process, so it is used directly
            // without marshalling.
            IInterface iin = obj.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            if (iin != null  && iin instanceof InstallReferrerService) {
                return (InstallReferrerService) iin;
            }
            return new Proxy(obj);
        }
    }
}
