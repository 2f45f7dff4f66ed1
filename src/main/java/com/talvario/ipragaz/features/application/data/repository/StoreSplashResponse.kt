/*
 * Copies the Google API and site keys from the splash response into the in-memory data source.
 */
package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.application.data.remote.model.response.SplashResponse

suspend fun ApplicationRepositoryImpl.storeSplashResponse(splashResponse: SplashResponse): Boolean {
    val googleApiKey = splashResponse.googleApiKey
    memoryLocalDataSource.saveGoogleApiKey(googleApiKey)
    memoryLocalDataSource.saveGoogleSiteKey(splashResponse.googleSiteKey)
    // The result is always true, so callers cannot learn of failure from it.
    return true
}
