/*
 * Builds, once at class load, the Api descriptor "Auth.PROXY_API", pairing a
 * ProxyOptionsClientBuilder with a new client key.
 */
package auth;

import com.google.android.gms.common.api.Api;

public final class AuthProxy {
    public static final Api<ProxyOptions> PROXY_API;

    static {
        final Api.ClientKey<X6.b_2> CLIENT_KEY = new Api.ClientKey<>();
        ProxyOptionsClientBuilder clientBuilder = new ProxyOptionsClientBuilder();
        PROXY_API = new Api<>("Auth.PROXY_API", clientBuilder, CLIENT_KEY);
    }
}
