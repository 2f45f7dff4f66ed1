/*
 * Wraps the basket entries of one delivery order group, read from the entries key.
 */
package com.talvario.ipragaz.features.order.data.remote.model.response

import androidx.annotation.Keep
import com.talvario.ipragaz.features.user.data.remote.model.response.EntryBasketResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both the list and each element are nullable, so a JSON null element decodes to null instead of
 * failing.
 */
@Keep
@Serializable
data class DeliveryOrderGroups(
    @SerialName("entries")
    val entries: List<EntryBasketResponse?>?
)
