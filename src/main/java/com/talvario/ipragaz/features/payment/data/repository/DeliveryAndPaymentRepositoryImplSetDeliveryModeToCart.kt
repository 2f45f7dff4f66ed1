/*
 * Asks the delivery service to set one fixed shipping mode on the cart with the given cart id.
 */
package com.talvario.ipragaz.features.payment.data.repository

import cart.BasketEntity

suspend fun DeliveryAndPaymentRepositoryImpl.setDeliveryModeToCart(cart: BasketEntity) {
    deliveryServices.setDeliveryMode(cart.cartId, "free-standard-shipping")
}
