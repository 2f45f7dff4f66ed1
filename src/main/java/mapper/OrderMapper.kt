package mapper

import app.order.model.Order
import com.talvario.ipragaz.features.order.data.remote.model.response.OrderResponse
import com.talvario.ipragaz.features.order.domain.model.OrderStatus

/**
 * Reads a served order status; an order that is neither cancelled, delivered nor on its way is
 * still being prepared.
 */
fun String.toOrderStatus(): OrderStatus = when (uppercase()) {
    "CANCELLED", "CANCELED" -> OrderStatus.CANCELED
    "COMPLETED", "DELIVERED" -> OrderStatus.DELIVERED
    "IN_PROGRESS", "ON_THE_WAY", "SHIPPED" -> OrderStatus.IN_PROGRESS
    else -> OrderStatus.PREPARING
}

/**
 * Maps an order list row: the status text, the store and date line and the products summary.
 */
fun OrderResponse.toOrder(): Order = Order(
    orderId = codeResponse,
    orderStatus = statusResponse.orEmpty().toOrderStatus(),
    orderStatusText = statusDisplayResponse,
    orderStoreAndDateText = orderDetailResponse,
    orderProductsSum = entriesDetailResponse,
)
