/*
 * Client-side wrapper around a remote IBinder for hand-written Binder calls. A caller gets a
 * request Parcel from obtainParcelWithToken, which already carries the interface token, writes its
 * arguments, then passes it to one of the two transact methods. Both transact methods recycle the
 * request Parcel in a finally block, so the caller must not touch it afterwards, even when the
 * call throws.
 */
package app.playservices.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceProxy implements IInterface {

    private final IBinder binder;
    private final String interfaceDescriptor;

    public InterfaceProxy(IBinder binder, String interfaceDescriptor) {
        this.binder = binder;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    public final Parcel obtainParcelWithToken() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(interfaceDescriptor);
        return parcel;
    }

    public final void transactAndReadException(Parcel parcel, int code) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        try {
            binder.transact(code, parcel, parcel2, 0);
            // readException rethrows any exception the remote side wrote into the reply, and it
            // runs before the finally block recycles both Parcels.
            parcel2.readException();
        } finally {
            parcel.recycle();
            parcel2.recycle();
        }
    }

    public final void transactOneway(Parcel parcel) throws RemoteException {
        try {
            // Always sends transaction code 1 with FLAG_ONEWAY, so no reply Parcel is passed and
            // the call returns without waiting for the remote side.
            binder.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
