/*
 * Adds the stored token to each OkHttp request on its way out.
 */
package http

import app.auth.TokenPreferences
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored token as the Authorization header; it is stored with its "Bearer " prefix.
 * Requests that set the header themselves, and calls made before any token is stored, go as they are.
 */
class ApiInterceptor(private val tokenPreferences: TokenPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = tokenPreferences.preferences.getString("AUTHORIZATION_KEY", null)
        // Example: a stored "Bearer abc" and no header on the request gives Authorization: Bearer
        // abc. A stored empty string, or a header the caller already set, leaves the request
        // unchanged.
        if (token.isNullOrEmpty() || request.header("Authorization") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", token).build())
    }
}
