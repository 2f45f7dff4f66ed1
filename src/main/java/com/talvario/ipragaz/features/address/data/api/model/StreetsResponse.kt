/*
 * Serializable wrapper for the list of streets decoded from a response.
 */
package com.talvario.ipragaz.features.address.data.api.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class StreetsResponse(
    val streets: List<StreetResponse>
)
