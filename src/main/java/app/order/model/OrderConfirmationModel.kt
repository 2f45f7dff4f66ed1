package app.order.model

/**
 * The first campaign note of a placed order, shown above its detail.
 */
data class OrderConfirmationModel(
    val title: String,
    val detail: String,
)
