/*
 * Holds one price decoded from JSON as three nullable strings: currency code, formatted value and
 * price type.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PriceResponse(
    @SerialName("currencyIso")
    val currencyIsoResponse: String?,
    @SerialName("formattedValue")
    val formattedValueResponse: String?,
    @SerialName("priceType")
    val priceTypeResponse: String?
)
