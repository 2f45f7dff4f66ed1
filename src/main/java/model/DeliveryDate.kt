package model

/**
 * One delivery slot of a day: label is what the date list shows, displayText what the delivery
 * screen shows once it is picked, stationText the slot code sent with the order.
 */
data class DeliveryDate(
    val date: String,
    val label: String,
    val displayText: String,
    val stationText: String,
    var isSelected: Boolean? = false,
)
