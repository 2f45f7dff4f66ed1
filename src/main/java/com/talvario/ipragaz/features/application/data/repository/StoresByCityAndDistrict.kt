/*
 * Loads stores for a city by handing executeSafely the page request and a mapper that converts and
 * caches the result.
 */
package com.talvario.ipragaz.features.application.data.repository

import com.talvario.utility.executeSafely

internal suspend fun ApplicationRepositoryImpl.fetchStoresByCityAndDistrict(
    cityId: Int,
    latitude: Double?,
    longitude: Double?
) = executeSafely(
    { fetchStoresByCityAndDistrictPage(cityId, latitude, longitude) },
    { response -> mapStoreListResponse(response) }
)
