package com.talvario.ipragaz.features.application.data.repository

import com.talvario.utility.handleResponse

/**
 * Use-case orchestrating the anonymous-auth phase of the splash flow:
 * fetches the anonymous token and persists it.
 */
class AnonymousAuth(private val impl: ApplicationRepositoryImpl) {
    /**
     * The token is persisted only after FetchClientToken returns a response for handleResponse to
     * map.
     */
    suspend operator fun invoke() =
        handleResponse(
            apiCall = { FetchClientToken(impl).invoke() },
            onSuccess = { StoreAuthToken(impl).invoke(it) }
        )
}
