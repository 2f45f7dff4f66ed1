/*
 * Converts store responses to delivery points, puts the whole list into the repository's
 * delivery-point cache, then returns it.
 */
package com.talvario.ipragaz.features.payment.data.repository

import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.StoreResponse

internal class DeliveryAndPaymentRepositoryImplGetDeliveryPoints3(
    private val repository: DeliveryAndPaymentRepositoryImpl,
) {
    /**
     * put runs on every call, even when the list is empty.
     */
    suspend operator fun invoke(it: List<StoreResponse>): List<Any> { val points = it.map { it.toDeliveryPoint() }; repository.cache.deliveryPoints.put(points); return points }
}
