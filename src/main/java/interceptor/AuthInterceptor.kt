/*
 * Removes the Authorization header from requests to the OAuth token path and passes every other
 * request through unchanged.
 */
package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Token requests carry the client credentials in their query, so a stored bearer token is not
 * sent with them.
 */
class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // encodedPath excludes the query string, so the match does not depend on the query. Any
        // path that ends in the token path matches.
        if (!request.url.encodedPath.endsWith("authorizationserver/oauth/token")) return chain.proceed(request)
        return chain.proceed(request.newBuilder().removeHeader("Authorization").build())
    }
}
