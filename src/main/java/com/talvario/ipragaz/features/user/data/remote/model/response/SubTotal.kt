/*
 * Models one subtotal price from JSON: currency code, display text, price type and numeric amount,
 * each nullable.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SubTotal(
    val currencyIso: String?,
    val formattedValue: String?,
    val priceType: String?,
    val value: Double?,
    val value2: String?
)
