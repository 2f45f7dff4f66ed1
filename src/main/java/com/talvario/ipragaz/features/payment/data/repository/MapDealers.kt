/*
 * Converts each dealer point of service into a station, and returns an empty list when
 * pointOfServices is null.
 */
package com.talvario.ipragaz.features.payment.data.repository

import com.talvario.ipragaz.features.payment.data.remote.model.response.DealersResponse
import com.talvario.ipragaz.features.stations.data.mapper.toStation

fun mapDealers(dealers: DealersResponse) =
    dealers.pointOfServices?.map { it.toStation() } ?: emptyList()
