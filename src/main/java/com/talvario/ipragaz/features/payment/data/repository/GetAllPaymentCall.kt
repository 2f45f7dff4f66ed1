/*
 * Calls getAllPayment on the repository's delivery services and returns its result unchanged.
 */
package com.talvario.ipragaz.features.payment.data.repository

internal class GetAllPaymentCall(
    private val repository: DeliveryAndPaymentRepositoryImpl
) {
    suspend operator fun invoke() = repository.deliveryServices.getAllPayment()
}
