/*
 * Declares a suspending repository extension with an empty body, so calls have no effect.
 */
package com.talvario.ipragaz.features.payment.data.repository

suspend fun DeliveryAndPaymentRepositoryImpl.setDeliveryPoint() {

}
