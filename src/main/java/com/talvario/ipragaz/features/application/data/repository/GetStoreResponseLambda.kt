package com.talvario.ipragaz.features.application.data.repository

import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.StoreResponse
import com.google.android.gms.internal.measurement.g0_2

/**
 * Maps a StoreResponse in one call, with no null handling here.
 */
internal fun mapStoreResponse(storeResponse: StoreResponse) = g0_2.D(storeResponse)
