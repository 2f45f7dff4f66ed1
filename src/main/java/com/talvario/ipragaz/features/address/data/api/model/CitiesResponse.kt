/*
 * Serializable wrapper holding the list of cities returned in a cities response.
 */
package com.talvario.ipragaz.features.address.data.api.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CitiesResponse(
    val cities: List<CityResponse>
)
