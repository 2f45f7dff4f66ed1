/*
 * Requests one store page for a city: offset 0, limit 40, FULL mode, with optional coordinates.
 */
package com.talvario.ipragaz.features.application.data.repository

internal suspend fun ApplicationRepositoryImpl.fetchStoresByCityAndDistrictPage(
    cityId: Int,
    latitude: Double?,
    longitude: Double?
) = applicationServices.fetchStoresByCity(
    offset = 0,
    limit = 40,
    storeListMode = "FULL",
    cityId = cityId,
    latitude = latitude,
    longitude = longitude
)
