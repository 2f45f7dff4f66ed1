/*
 * Holds current-order, last completed order and reorder details as a kotlinx serialization model;
 * every field is nullable, so explicit JSON nulls decode without error.
 */
package com.talvario.ipragaz.features.home.data.remote.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class HomeOrderResponse(
    val currentOrdersInfo: String?,
    val currentOrdersInfoDetail: String?,
    val currentOrdersInfoPhone: String?,
    val currentOrderDealerCode: String?,
    val lastCompletedOrderInfo: String?,
    val reorderOrderCode: String?,
    val reorderOrderDetail: String?,
    val reorderSubtitle: String?,
    val reorderTitle: String?,
    val isCurrentOrderPickUp: Boolean?,
)
