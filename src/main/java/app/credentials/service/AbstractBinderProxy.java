/*
 * Client side of a Binder interface. It wraps a remote IBinder and its interface descriptor.
 * obtainInterfaceParcel gives callers a request Parcel already stamped with that descriptor.
 * transactOrThrow sends the request and rethrows any exception the remote side wrote into the
 * reply.
 */
package app.credentials.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public class AbstractBinderProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    public AbstractBinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @NonNull
    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainInterfaceParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Takes ownership of parcel: the request and the reply are both recycled even when transact or
     * readException throws, so callers must not touch parcel afterwards.
     */
    public final void transactOrThrow(Parcel parcel, int n) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            binder.transact(n, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }
}
