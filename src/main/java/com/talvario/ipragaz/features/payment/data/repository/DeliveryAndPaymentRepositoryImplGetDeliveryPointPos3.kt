/*
 * Maps each store response to a delivery point with toDeliveryPoint, keeping order and writing no
 * cache.
 */
package com.talvario.ipragaz.features.payment.data.repository

import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.StoreResponse

internal class DeliveryAndPaymentRepositoryImplGetDeliveryPointPos3() {
    /**
     * An empty input list gives an empty result.
     */
    suspend operator fun invoke(it: List<StoreResponse>): List<Any> { return it.map { it.toDeliveryPoint() } }
}
