/*
 * Carries a latitude and longitude pair whose JSON keys match the property names, with both values
 * nullable.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GeoPoint(
    val latitude: Double?,
    val longitude: Double?
)
