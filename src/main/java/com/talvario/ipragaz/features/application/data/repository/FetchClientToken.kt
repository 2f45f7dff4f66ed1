package com.talvario.ipragaz.features.application.data.repository

import app.api.ShopApi
import com.talvario.ipragaz.features.user.data.remote.model.response.RegisterResponse

/**
 * Use-case that requests an anonymous token from the user services.
 */
class FetchClientToken(private val impl: ApplicationRepositoryImpl) {
    suspend operator fun invoke(): RegisterResponse {
        // The service result is returned as it stands, with no mapping or storage here.
        return ShopApi.ClientCredentials.fetchClientToken(impl.userServices)
    }
}
