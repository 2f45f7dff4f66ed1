/*
 * Holds the address id and location for one getDeliveryPointPos request and, when invoked,
 * forwards them to the repository's delivery service, returning its untyped result.
 */
package com.talvario.ipragaz.features.payment.data.repository

internal class DeliveryAndPaymentRepositoryImplGetDeliveryPointPos2(
    private val repository: DeliveryAndPaymentRepositoryImpl,
    private val addressId: String,
    private val latitude: Double,
    private val longitude: Double,
    private val street: String,
    private val county: String,
) {
    /**
     * The literal "FULL" comes before addressId here, the reverse of the getDeliveryPoints call.
     */
    suspend operator fun invoke(): Any? { return repository.deliveryService.getDeliveryPointPos("FULL", addressId, latitude, longitude, street, county) }
}
