/*
 * Holds a basket and a location for one getDeliveryPoints request, and on invoke queries the
 * repository's delivery service with the basket's address id.
 */
package com.talvario.ipragaz.features.payment.data.repository

import E3.BasketEntity

internal class DeliveryAndPaymentRepositoryImplGetDeliveryPoints2(
    private val repository: DeliveryAndPaymentRepositoryImpl,
    private val basket: BasketEntity,
    private val latitude: Double,
    private val longitude: Double,
    private val street: String,
    private val county: String,
) {
    /**
     * addressId comes before "FULL" here, the reverse of getDeliveryPointPos.
     */
    suspend operator fun invoke(): Any? { return repository.deliveryService.getDeliveryPoints(basket.addressId, "FULL", latitude, longitude, street, county) }
}
