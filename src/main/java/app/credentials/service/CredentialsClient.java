/*
 * Connects to a credentials service over Binder. The constructor turns the caller's options into a
 * fresh options object with a random session id. The overrides supply the service interface name,
 * the start action and the options as a Bundle. w turns the IBinder returned for the service into
 * a CredentialsServiceProxy.
 */
package app.credentials.service;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.util.Base64;

import androidx.annotation.NonNull;

import authapi.CredentialsApi;

public final class CredentialsClient extends com.google.android.gms.common.internal.d_2 {
    private final CredentialsApi.CredentialsOptions options;

    public CredentialsClient(Context context, Looper looper, com.google.android.gms.common.internal.c_2 clientSettings, CredentialsApi.CredentialsOptions options, com.google.android.gms.common.api.d_2.a_2 connectionCallbacks, com.google.android.gms.common.api.d_2.b_2 connectionFailedListener) {
        super(context, looper, 68, clientSettings, connectionCallbacks, connectionFailedListener);
        // A null argument falls back to DEFAULT before validation and before the flag and account
        // name are read from it.
        if (options == null) {
            options = CredentialsApi.CredentialsOptions.DEFAULT;
        }
        CredentialsApi.CredentialsOptions.CredentialsOptionsBuilder builder = new CredentialsApi.CredentialsOptions.CredentialsOptionsBuilder();
        builder.skipPrompt = Boolean.FALSE;
        CredentialsApi.CredentialsOptions.validate(options);
        builder.skipPrompt = CredentialsApi.CredentialsOptions.getFlag(options);
        builder.sessionId = CredentialsApi.CredentialsOptions.getAccountName(options);
        // 16 bytes from the shared SecureRandom are encoded with flags 11 (URL_SAFE, NO_WRAP and
        // NO_PADDING together), which gives a 22-character id. This value replaces whatever
        // sessionId held before, so every client gets a new random session id.
        byte[] bytes = new byte[16];
        SecureRandomHolder.secureRandom.nextBytes(bytes);
        builder.sessionId = Base64.encodeToString(bytes, 11);
        // The stored options are built from the builder, not from the caller's object, so later
        // changes to the argument do not reach this client.
        this.options = new CredentialsApi.CredentialsOptions(builder);
    }

    @Override
    public final Bundle B() {
        return options.toBundle();
    }

    @Override
    public final String E() {
        return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService";
    }

    @NonNull
    @Override
    public final String F() {
        return "com.google.android.gms.auth.api.credentials.service.START";
    }

    @Override
    public final int p() {
        return 12800000;
    }

    /**
     * The interface name passed to queryLocalInterface must match E(). An in-process object that
     * is already a CredentialsServiceProxy is reused; any other binder is wrapped in a new proxy.
     * A null binder yields null.
     */
    @Override
    public final IInterface w(IBinder binder) {
        CredentialsServiceProxy credentialsService;
        if (binder == null) {
            credentialsService = null;
        } else {
            final IInterface queryLocalInterface;
            queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
            if (queryLocalInterface instanceof CredentialsServiceProxy) {
                credentialsService = (CredentialsServiceProxy) queryLocalInterface;
            } else {
                credentialsService = new CredentialsServiceProxy(binder, "com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
            }
        }
        return credentialsService;
    }
}
