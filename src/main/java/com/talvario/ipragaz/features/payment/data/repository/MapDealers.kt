package com.talvario.ipragaz.features.payment.data.repository

import com.talvario.ipragaz.features.payment.data.remote.model.response.DealersResponse
import com.google.android.gms.internal.measurement.StoreMapper

/**
 * A null pointOfServices yields an empty list rather than null, so callers never handle null.
 */
fun mapDealers(dealers: DealersResponse) =
    dealers.pointOfServices?.map { StoreMapper.toStore(it) } ?: emptyList()
