package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.StoreListResponse
import app.mapping.StoreMapper

// Maps the response to store entities and caches them before returning.
internal fun ApplicationRepositoryImpl.mapStoreListResponse(response: StoreListResponse) =
    response.stores.orEmpty()
        .map { store -> StoreMapper.toStore(store) }
        .also { stores -> memoryLocalDataSource.setStations(stores) }
