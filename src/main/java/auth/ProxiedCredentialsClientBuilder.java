/*
 * Turns the untyped options handed over by Play services into AuthApi.CredentialsOptions. It then
 * builds the e_2 client from those options together with the context, looper, settings and both
 * connection callbacks.
 */
package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import Y6.e_2;

public final class ProxiedCredentialsClientBuilder extends Api.AbstractClientBuilder<e_2, AuthApi.CredentialsOptions> {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // A wrong options type fails here with ClassCastException, while a null options object
        // casts through unchanged.
        AuthApi.CredentialsOptions credentialsOptions = (AuthApi.CredentialsOptions) obj;
        return new e_2(context, looper, clientSettings, credentialsOptions, connectionCallbacks, onConnectionFailedListener);
    }
}
