package state

/**
 * The prices the delivery step shows for the current choices; empty until they are computed.
 */
data class OrderPriceState(
    val total: String? = null,
)
