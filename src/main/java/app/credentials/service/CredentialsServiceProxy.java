/*
 * Binder proxy for the credentials service; it adds nothing to AbstractBinderProxy.
 */
package app.credentials.service;

import android.os.IBinder;

public final class CredentialsServiceProxy extends AbstractBinderProxy {
    public CredentialsServiceProxy(IBinder iBinder, String s) {
        super(iBinder, s);
    }
}
