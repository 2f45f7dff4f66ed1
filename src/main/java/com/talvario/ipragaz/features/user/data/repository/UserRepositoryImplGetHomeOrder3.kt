/*
 * Builds a HomeOrderModel from a home order response, copying most order and reorder fields
 * straight across.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.home.data.remote.model.HomeOrderResponse
import com.talvario.ipragaz.features.home.domain.model.HomeOrderModel

/**
 * The special-order flag is always false and both coordinates are always null here, the reorder
 * subtitle becomes the delivery name, and a missing pick-up flag reads as false.
 */
internal fun HomeOrderResponse.toHomeOrderModel() = HomeOrderModel(
    currentOrdersInfo = currentOrdersInfo,
    currentOrdersInfoDetails = currentOrdersInfoDetail,
    isSpecialOrder = false,
    currentOrderInfoPhone = currentOrdersInfoPhone,
    currentOrderDealerCode = currentOrderDealerCode,
    lastCompletedOrderInfo = lastCompletedOrderInfo,
    reorderOrderDetail = reorderOrderDetail,
    reorderOrderCode = reorderOrderCode,
    deliveryName = reorderSubtitle,
    reorderTitle = reorderTitle,
    latitude = null,
    longitude = null,
    isCurrentOrderPickUp = isCurrentOrderPickUp ?: false
)
