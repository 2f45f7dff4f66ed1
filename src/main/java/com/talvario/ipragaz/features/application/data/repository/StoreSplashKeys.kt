package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.application.data.remote.model.response.SplashResponse

/**
 * Hands the Google keys of the [SplashResponse] to the in-memory data source
 * and reports success.
 */
class StoreSplashKeys(private val impl: ApplicationRepositoryImpl) {
    suspend operator fun invoke(response: SplashResponse): Boolean {
        // Both keys are overwritten together, including with whatever values the response holds.
        impl.memoryLocalDataSource.googleApiKey = response.googleApiKey
        impl.memoryLocalDataSource.googleSiteKey = response.googleSiteKey

        // Always true; the result carries no failure.
        return true
    }
}
