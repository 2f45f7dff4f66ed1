/*
 * Result of a delivery order, holding its id and an optional redirect URL.
 */
package app.model

data class DeliveryOrderModel(
    val orderId : String,
    val redirectUrl: String?
)
