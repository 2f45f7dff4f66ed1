/*
 * Serializable pair of last order info and a StoreResponse list; both default to null, so the JSON
 * may omit either key.
 */
package com.talvario.ipragaz.features.payment.data.remote.model.response

import androidx.annotation.Keep
import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.StoreResponse
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DealersResponse(
    val lastOrderInfo: LastOrderInfo? = null,
    val pointOfServices: List<StoreResponse>? = null
)
