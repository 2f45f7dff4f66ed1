package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.StoreListResponse
import com.google.android.gms.internal.measurement.g0_2

// Maps the response to store entities and caches them before returning.
internal fun ApplicationRepositoryImpl.mapStoreListResponse(response: StoreListResponse) =
    response.stores.orEmpty()
        .map { store -> g0_2.D(store) }
        .also { stores -> cache.storeHolder.setStores(stores) }
