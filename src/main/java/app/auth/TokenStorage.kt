/*
 * A storage contract only; it accepts a null refresh token but not a null for the other two
 * values.
 */
package app.auth

/**
 * Where the repositories keep the tokens and the phone number of the signed-in user.
 */
interface TokenStorage {
    fun saveAuthorizationToken(token: String)
    fun saveRefreshToken(refreshToken: String?)
    fun saveUserPhoneNumber(phoneNumber: String)
}
