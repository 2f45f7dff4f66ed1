package model

/**
 * A tab of the delivery date sheet: the day's name, its date and its slots.
 */
data class DeliveryWeek(
    val name: String,
    val period: String,
    val dates: List<DeliveryDate>?,
)
