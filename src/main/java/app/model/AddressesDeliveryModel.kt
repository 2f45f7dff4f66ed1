/*
 * Delivery-address result holding whether to get the cart, plus an optional message.
 */
package app.model

data class AddressesDeliveryModel(
    val getCart: Boolean? = false,
    val message: String? = null
)
