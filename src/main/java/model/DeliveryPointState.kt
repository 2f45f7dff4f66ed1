package model

/**
 * The delivery point picked for a pick-up order; empty until one is set.
 */
data class DeliveryPointState(
    val pointId: String? = null,
)
