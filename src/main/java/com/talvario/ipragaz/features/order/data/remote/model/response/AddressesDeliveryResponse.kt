/*
 * Carries a delivery-address reply: an optional getCart flag and a message, each read from its own
 * JSON key.
 */
package com.talvario.ipragaz.features.order.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AddressesDeliveryResponse(
    @SerialName("getCart")
    val getCart: Boolean?,
    @SerialName("message")
    val message: String?
)
