/*
 * Serializable request body that wraps a nullable list of cars.
 */
package com.talvario.ipragaz.features.user.data.remote.model.request

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AddPlateRequest(
    @SerialName("cars")
    val carsResponse: List<CarRequest>?,
)
