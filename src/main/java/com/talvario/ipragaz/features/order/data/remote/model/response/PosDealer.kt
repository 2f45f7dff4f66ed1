/*
 * Decoded remote record of a dealer: its display name, first phone number and map location, each
 * of which may be null.
 */
package com.talvario.ipragaz.features.order.data.remote.model.response

import androidx.annotation.Keep
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.GeoPoint
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PosDealer(
    val displayName: String?,
    val phone1: String?,
    val geoPoint: GeoPoint?
)
