package app.order.model

import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.order.domain.model.OrderProductModel
import com.talvario.ipragaz.features.order.domain.model.OrderStatus
import com.talvario.ipragaz.features.order.domain.model.TotalServiceFeePriceOrder
import com.talvario.ipragaz.features.order.domain.model.TotalShippingPriceOrder

/**
 * An order as the list and detail screens show it. A list row fills only the id, status and the
 * three summary texts; the detail fills the rest.
 */
data class Order(
    val orderId: String?,
    val orderStatus: OrderStatus,
    val orderStatusText: String? = null,
    val orderStoreAndDateText: String? = null,
    val orderProductsSum: String? = null,
    val orderProducts: List<OrderProductModel>? = null,
    val product: List<Product>? = null,
    val formattedAddress: String? = null,
    val deliveryName: String? = null,
    val currentOrderInfoPhone: String? = null,
    val isSpecialOrder: Boolean? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val orderNote: String? = null,
    val orderDate: String? = null,
    val payType: String? = null,
    val userName: String? = null,
    val isCancelable: Boolean? = null,
    val orderConfirmationModel: OrderConfirmationModel? = null,
    val totalServiceFeePrice: TotalServiceFeePriceOrder? = null,
    val totalShippingPrice: TotalShippingPriceOrder? = null,
    val warning: String? = null,
)
