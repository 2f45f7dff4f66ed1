/*
 * Builds the sign-in client: the untyped options become GoogleSignInOptions and go, with the
 * context, looper, settings and connection callbacks, into the f_2 constructor.
 */
package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.f_2;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.List;

public final class SignInClientBuilder extends Api.AbstractClientBuilder<f_2, GoogleSignInOptions> {
    /**
     * Overrides the base builder's list-returning hook so that it gives back an immutable empty
     * list.
     */
    @Override
    public final List a() {
        return Collections.emptyList();
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Any other options type throws ClassCastException, and null passes through.
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) obj;
        return new f_2(context, looper, clientSettings, googleSignInOptions, connectionCallbacks, onConnectionFailedListener);
    }
}
