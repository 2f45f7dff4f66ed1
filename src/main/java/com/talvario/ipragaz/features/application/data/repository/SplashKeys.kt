package com.talvario.ipragaz.features.application.data.repository

import com.talvario.utility.handleResponse

/**
 * Use-case orchestrating the keys phase of the splash flow: requests the
 * splash data and stores its Google keys in memory.
 */
class SplashKeys(private val impl: ApplicationRepositoryImpl) {
    /**
     * Keys are stored only once LoadTexts returns a response for handleResponse to map.
     */
    suspend operator fun invoke() =
        handleResponse(
            apiCall = { LoadTexts(impl).invoke() },
            onSuccess = { StoreSplashKeys(impl).invoke(it) }
        )
}
