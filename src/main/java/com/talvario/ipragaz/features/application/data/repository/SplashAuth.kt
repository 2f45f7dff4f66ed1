/*
 * Trades the stored refresh token for new tokens through userServices.refreshToken, then writes
 * the new access and refresh tokens back into token storage on success.
 */
package com.talvario.ipragaz.features.application.data.repository

import app.auth.TokenPreferences
import com.talvario.core.utils.KeyUtils
import com.talvario.ipragaz.features.user.data.remote.model.response.RegisterResponse
import com.talvario.utility.handleResponse
import app.result.ApiResult

suspend fun ApplicationRepositoryImpl.splashAuth(): ApiResult<Unit> = handleResponse(
    apiCall = {
        val refreshToken = (tokenStorage as TokenPreferences).preferences.getString("REFRESH_TOKEN_KEY", "") ?: ""
        userServices.refreshToken(
            clientSecret = KeyUtils.secretKey("prod"),
            clientId = KeyUtils.clientId("prod"),
            grantType = "refresh_token",
            refreshToken = refreshToken
        )
    },
    onSuccess = { response: RegisterResponse ->
        (tokenStorage as TokenPreferences).saveAuthorizationToken(response.accessToken.orEmpty())
        (tokenStorage as TokenPreferences).saveRefreshToken(response.refreshToken ?: "")
    },
)
