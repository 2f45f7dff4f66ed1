package com.talvario.ipragaz.features.user.data.repository

import app.util.orFalse
import com.talvario.ipragaz.features.home.data.remote.model.HomeOrderResponse
import com.talvario.ipragaz.features.home.domain.model.HomeOrderModel

/**
 * Only the pickup flag gets a default (false). The other fields keep their nulls, and the last
 * three slots are always null.
 */
private fun HomeOrderResponse.toHomeOrderModel() = HomeOrderModel(
    currentOrdersInfo = currentOrdersInfo,
    currentOrdersInfoDetail = currentOrdersInfoDetail,
    isCurrentOrderPickUp = isCurrentOrderPickUp.orFalse(),
    currentOrdersInfoPhone = currentOrdersInfoPhone,
    currentOrderDealerCode = currentOrderDealerCode,
    lastCompletedOrderInfo = lastCompletedOrderInfo,
    reorderOrderDetail = reorderOrderDetail,
    reorderOrderCode = reorderOrderCode,
    reorderSubtitle = reorderSubtitle,
    reorderTitle = reorderTitle,
    null,
    null,
    null
)
