/*
 * Converts each store response with StoreMapper, keeping order; an empty list yields an empty
 * list.
 */
package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.StoreResponse
import app.mapping.StoreMapper

internal suspend fun List<StoreResponse>.mapStoresForCoordinates() =
    map { store -> StoreMapper.toStore(store) }
