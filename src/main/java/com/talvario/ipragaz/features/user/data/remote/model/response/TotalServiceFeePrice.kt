/*
 * Carries a service fee total decoded from a JSON response; every field defaults to null, so
 * missing keys decode without error.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TotalServiceFeePrice(
    @SerialName("currencyIso") val currencyIso: String? = null,
    @SerialName("formattedValue") val formattedValue: String? = null,
    @SerialName("priceType") val priceType: String? = null,
    @SerialName("value") val value: Double? = null,
)
