package auth.service;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Holds a binder and hands it back unchanged from asBinder.
 */
public class AuthServiceBase implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    /**
     * Creates a client for the Auth Service.
     *
     * @param binder The binder representing the Auth Service.
     */
    public AuthServiceBase(IBinder binder) {
        this.binder = binder;
        descriptor = "com.google.android.gms.auth.api.internal.IAuthService";
    }

    /**
     * Returns the binder associated with the Auth Service.
     *
     * @return The binder for the Auth Service.
     */
    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
