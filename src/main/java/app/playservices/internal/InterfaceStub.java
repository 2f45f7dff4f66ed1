/*
 * Server-side Binder base that attaches itself under a descriptor, so a queryLocalInterface call
 * with that descriptor in the same process gets this object back. onTransact lets Binder answer
 * its own system codes, checks the interface token on all other codes, and then hands the call to
 * dispatchTransaction, which subclasses override to read inputParcel and write outputParcel.
 */
package app.playservices.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
    public InterfaceStub(String descriptor) {
        attachInterface(this, descriptor);
    }
    @Override
    public final IBinder asBinder() {
        return this;
    }
    // subclasses handle the transactions; the base version fails
    public boolean dispatchTransaction(int code, Parcel inputParcel,
                                          Parcel outputParcel) throws RemoteException {
        throw null;
    }
    @Override
    public final boolean onTransact(int code, Parcel inputParcel, Parcel outputParcel, int i)
            throws RemoteException {
        boolean handled;
        // Codes above 16777215 (IBinder.LAST_CALL_TRANSACTION) are Binder's reserved codes, such
        // as the interface query, and Binder's own onTransact answers them.
        if (code > 16777215) {
            handled = super.onTransact(code, inputParcel, outputParcel, i);
        } else {
            // enforceInterface throws SecurityException when the caller's token does not match
            // this stub's descriptor, so dispatchTransaction never sees a mismatched call.
            inputParcel.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        if (handled) {
            return true;
        }
        return dispatchTransaction(code, inputParcel, outputParcel);
    }
}
