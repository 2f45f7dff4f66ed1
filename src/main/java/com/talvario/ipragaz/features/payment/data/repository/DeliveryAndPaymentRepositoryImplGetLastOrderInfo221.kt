/*
 * Asks the repository's delivery service for the last order and returns the untyped result.
 */
package com.talvario.ipragaz.features.payment.data.repository

internal class DeliveryAndPaymentRepositoryImplGetLastOrderInfo221(
    private val repository: DeliveryAndPaymentRepositoryImpl,
) {
    suspend operator fun invoke(): Any? { return repository.deliveryService.getLastOrder() }
}
