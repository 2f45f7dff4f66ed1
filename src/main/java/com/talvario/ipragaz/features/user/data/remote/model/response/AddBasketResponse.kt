package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to adding or changing a cart entry: the entry as it now stands and the cart's new
 * total quantity.
 */
@Keep
@Serializable
data class AddBasketResponse(
    val entry: EntryBasketResponse? = null,
    @SerialName("totalQuantity")
    val totalQuantityResponse: Int? = null,
    val depozitoShow: Boolean? = null,
)
