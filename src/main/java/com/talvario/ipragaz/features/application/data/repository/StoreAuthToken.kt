/*
 * Saves the access token from a registration response into the repository's token storage.
 */
package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.user.data.remote.model.response.RegisterResponse

/**
 * Use-case executed after the anonymous registration: persists
 * [RegisterResponse.accessToken].
 */
class StoreAuthToken(private val impl: ApplicationRepositoryImpl) {
    suspend operator fun invoke(response: RegisterResponse) {
        // A null access token is saved as an empty string instead of being skipped.
        impl.tokenStorage.saveAuthorizationToken(response.accessToken.orEmpty())
    }
}
