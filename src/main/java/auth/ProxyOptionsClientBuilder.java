/*
 * Supplies the builder registered in AuthProxy.PROXY_API. It casts the options to ProxyOptions and
 * passes them, with the context, looper, settings and connection callbacks, into the b_2
 * constructor.
 */
package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import X6.b_2;

public final class ProxyOptionsClientBuilder extends Api.AbstractClientBuilder<b_2, ProxyOptions> {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // Options of any other type throw ClassCastException here, and a null options object stays
        // null.
        ProxyOptions proxyOptions = (ProxyOptions) obj;
        return new b_2(context, looper, clientSettings, proxyOptions, connectionCallbacks, onConnectionFailedListener);
    }
}
