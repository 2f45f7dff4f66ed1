/*
 * Requests one store page by search text and coordinates: offset 0, limit 40, FULL mode; both may
 * be null.
 */
package com.talvario.ipragaz.features.application.data.repository

internal suspend fun ApplicationRepositoryImpl.fetchStoresByCoordinatesPage(
    searchText: String?,
    latitude: Double?,
    longitude: Double?
) = applicationServices.fetchStoresByCoordinates(
    offset = 0,
    limit = 40,
    storeListMode = "FULL",
    searchText = searchText,
    latitude = latitude,
    longitude = longitude
)
