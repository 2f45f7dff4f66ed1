/*
 * Holds one homepage location as an optional city and county, reusing the address feature's models
 * for kotlinx serialization.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import com.talvario.ipragaz.features.address.data.api.model.CityResponse
import com.talvario.ipragaz.features.address.data.api.model.CountyResponse
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LocationResponse(
    val city: CityResponse?,
    val county: CountyResponse?,
)
