/*
 * Holds a total price decoded from JSON; every field is nullable, so callers must handle null
 * values.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TotalPrice(
    val currencyIso: String?,
    val value: Double?,
    val formattedValue: String?,
    val priceType: String?

)
