package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.application.data.remote.model.response.SplashResponse

/**
 * Use-case that requests the splash data from the repository's service.
 */
class LoadTexts(private val impl: ApplicationRepositoryImpl) {
    /**
     * The result comes from the textKeys service via impl, not from a local cache.
     */
    suspend operator fun invoke(): SplashResponse {
        return with(impl) { applicationServices.fetchTexts() }
    }
}
