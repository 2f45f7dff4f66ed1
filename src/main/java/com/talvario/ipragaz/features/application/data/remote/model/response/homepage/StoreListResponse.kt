/*
 * Holds a decoded store list: the bounding coordinates, the source coordinates, pagination and the
 * stores, with every field nullable.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Pagination and StoreResponse must also be serializable for this class to decode.
 */
@Serializable
@Keep
data class StoreListResponse(
    val boundEastLongitude: Double?,
    val boundNorthLatitude: Double?,
    val boundSouthLatitude: Double?,
    val boundWestLongitude: Double?,
    val pagination: Pagination?,
    val sourceLatitude: Double?,
    val sourceLongitude: Double?,
    val stores: List<StoreResponse>?
)
