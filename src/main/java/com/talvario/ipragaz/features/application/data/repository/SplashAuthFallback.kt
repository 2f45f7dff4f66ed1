/*
 * Gets a client token through FetchClientToken without any refresh token and, on success, stores
 * only the access token, leaving the stored refresh token as it was.
 */
package com.talvario.ipragaz.features.application.data.repository

import app.auth.TokenPreferences
import com.talvario.ipragaz.features.user.data.remote.model.response.RegisterResponse
import com.talvario.utility.handleResponse
import app.result.ApiResult

suspend fun ApplicationRepositoryImpl.splashAuthFallback(): ApiResult<Unit> = handleResponse(
    apiCall = { FetchClientToken(this).invoke() },
    onSuccess = { response: RegisterResponse ->
        (tokenStorage as TokenPreferences).saveAuthorizationToken(response.accessToken.orEmpty())
    },
)
