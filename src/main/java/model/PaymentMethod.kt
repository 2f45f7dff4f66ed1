package model

/**
 * A payment method the order can be paid with (id is its code); isSelected marks the one picked
 * on the delivery screen.
 */
data class PaymentMethod(
    val id: String?,
    val name: String?,
    val type: String?,
    var isSelected: Boolean? = false,
)
