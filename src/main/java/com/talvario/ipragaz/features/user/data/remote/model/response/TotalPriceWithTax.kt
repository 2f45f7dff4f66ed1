/*
 * Carries one tax-inclusive price total decoded from a JSON response: currency code, display text,
 * price type, numeric value and a separate string value2.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so by default decoding needs every key present, though any of them
 * may be null.
 */
@Serializable
@Keep
data class TotalPriceWithTax(
    @SerialName("currencyIso") val currencyIso: String?,
    @SerialName("formattedValue") val formattedValue: String?,
    @SerialName("priceType") val priceType: String?,
    @SerialName("value") val value: Double?,
    @SerialName("value2") val value2: String?
)
