/*
 * Stores the auth token, the refresh token and the phone number in SharedPreferences, each through
 * apply(), which writes asynchronously.
 */
package app.auth

import android.content.SharedPreferences

/**
 * SharedPreferences backed implementation of [TokenStorage].
 */
class TokenPreferences(
    val preferences: SharedPreferences
) : TokenStorage {

    override fun saveAuthorizationToken(token: String) {
        // Stores the token with the Bearer prefix already added, so readers must not add it again.
        preferences.edit().putString("AUTHORIZATION_KEY", "Bearer $token").apply()
    }

    override fun saveRefreshToken(refreshToken: String?) {
        // Passing null removes the key, because SharedPreferences treats putString with null as a
        // remove.
        preferences.edit().putString("REFRESH_TOKEN_KEY", refreshToken).apply()
    }

    override fun saveUserPhoneNumber(phoneNumber: String) {
        preferences.edit().putString("USER_PHONE_NUMBER_KEY", phoneNumber).apply()
    }

}
