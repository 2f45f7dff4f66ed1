/*
 * Server side of a Binder interface. The constructor registers this object under the descriptor so
 * local queries return it. onTransact checks each incoming call and hands it to
 * dispatchTransaction, which subclasses override.
 */
package app.credentials.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String s) {
        attachInterface(this, s);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int n, Parcel parcel, Parcel obtain, int n2) throws RemoteException {
        // Codes above 16777215 (LAST_CALL_TRANSACTION) are system codes, so Binder's own handler
        // gets them first. User codes must carry the matching interface token, or enforceInterface
        // throws.
        if (n > 16777215) {
            if (super.onTransact(n, parcel, obtain, n2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(n, parcel, obtain);
    }

    public boolean dispatchTransaction(int n, Parcel parcel, Parcel parcel2) throws RemoteException {
        throw null;
    }
}
