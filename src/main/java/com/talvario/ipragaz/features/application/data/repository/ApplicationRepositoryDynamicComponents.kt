package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.application.data.local.db.entity.LocationScreenItems
import com.talvario.ipragaz.features.application.data.remote.model.response.LocationScreenComponentResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the location page banner component from the application services
 * and stores its content as the location screen items of the local settings.
 */
suspend fun ApplicationRepositoryImpl.getApplicationDynamicComponents() {
    withContext(Dispatchers.IO) {
        // The key selects which remote component is fetched; the response is written to the
        // location screen items regardless of its source.
        val dynamicResponse = applicationServices.fetchComponent("locationPageBannerComponent")
        updateLocationScreen(dynamicResponse)
    }
}

/**
 * Updates the stored application settings with new location screen content.
 *
 * This function reads the current settings from the local data source,
 * replaces their location screen items with the given content
 * and saves them back.
 *
 * @param dynamicResponse The response object containing the new content for the location screen.
 */
private suspend fun ApplicationRepositoryImpl.updateLocationScreen(dynamicResponse: LocationScreenComponentResponse) {
    // Read, copy and save are separate calls, so a write landing between getSettings and
    // saveSettings is overwritten.
    applicationSettingDao
        .getConfiguration()
        .copy(
            locationScreenItems =
                LocationScreenItems(
                    headline = dynamicResponse.headline,
                    content = dynamicResponse.content,
                    imageUrl = dynamicResponse.mediaResponse.urlResponse ?: "",
                ),
        ).let { settings ->
            applicationSettingDao.saveConfiguration(settings)
        }
}
