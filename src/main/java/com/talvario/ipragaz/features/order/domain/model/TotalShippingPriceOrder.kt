/*
 * Holds an order's total shipping price; it has the same four nullable, null-defaulted fields as
 * the service-fee model.
 */
package com.talvario.ipragaz.features.order.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TotalShippingPriceOrder(
    val currencyIso: String? = null,
    val formattedValue: String? = null,
    val priceType: String? = null,
    val value: Double? = null,
)
