/*
 * Loads stores by search text and coordinates via executeSafely; unlike the city variant, mapped
 * stores are not cached.
 */
package com.talvario.ipragaz.features.application.data.repository

import com.talvario.utility.executeSafely

internal suspend fun ApplicationRepositoryImpl.fetchStoresByCoordinates(
    searchText: String?,
    latitude: Double?,
    longitude: Double?
) = executeSafely(
    { fetchStoresByCoordinatesPage(searchText, latitude, longitude) },
    { response -> response.stores.orEmpty().mapStoresForCoordinates() }
)
