/*
 * Converts a store response to the domain store by delegating to StoreMapper.
 */
package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.StoreResponse
import app.mapping.StoreMapper

internal fun mapStoreResponse(storeResponse: StoreResponse) = StoreMapper.toStore(storeResponse)
