/*
 * Holds one page of order history: the orders, the pagination data and the available sorts, read
 * from the orders, pagination and sorts keys.
 */
package com.talvario.ipragaz.features.order.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class HistoryOrdersResponse(
    @SerialName("orders")
    val ordersResponse: List<OrderResponse>?,
    @SerialName("pagination")
    val paginationResponse: PaginationResponse?,
    @SerialName("sorts")
    val sortsResponse: List<SortResponse>?
)
