/*
 * Holds the decoded order-delivery reply: an optional order plus an optional redirect URL.
 */
package com.talvario.ipragaz.features.order.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "order" fills orderResponse, and both fields accept null values.
 */
@Serializable
@Keep
data class OrderDeliveryResponse(
    @SerialName("order") val orderResponse: OrderResponse?,
    val redirectUrl: String?
)
