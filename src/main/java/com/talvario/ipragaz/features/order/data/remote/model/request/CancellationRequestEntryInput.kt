/*
 * A serializable entry naming an order line, product and quantity to cancel. Every field may be
 * null.
 */
package com.talvario.ipragaz.features.order.data.remote.model.request

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CancellationRequestEntryInput(
    val orderEntryNumber: Int?,
    val productCode: String?,
    val quantity: Int?,
)
