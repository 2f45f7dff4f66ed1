/*
 * Returns the given cache flag unchanged; nothing is read or stored.
 */
package com.talvario.ipragaz.features.payment.data.repository

suspend fun DeliveryAndPaymentRepositoryImpl.selectedPaymentMethod(cache: Boolean) = cache
