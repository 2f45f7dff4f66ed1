/*
 * Holds an order's total service fee as a kotlinx-serializable value; fields default to null, so
 * missing keys decode as null.
 */
package com.talvario.ipragaz.features.order.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TotalServiceFeePriceOrder(
    val currencyIso: String? = null,
    val formattedValue: String? = null,
    val priceType: String? = null,
    val value: Double? = null,
)
