/*
 * Hooks into OkHttp's 401 handling without ever retrying.
 */
package http

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 with no new request, so the response reaches safeRequest as an UnAuthorizeError;
 * tokens are renewed at app start (splashAuth), not in flight.
 */
class TokenAuthenticator : Authenticator {

    /**
     * A null return makes OkHttp stop and hand the 401 response back to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? = null
}
