/*
 * Wraps the repository container's DeliveryService lookup in a zero-argument function, so nothing
 * is resolved until it is invoked.
 */
package com.talvario.ipragaz.features.payment.data.repository

import delivery.DeliveryService
import kotlin.jvm.internal.Lambda

internal class DeliveryServicesLambda(
    private val repository: DeliveryAndPaymentRepositoryImpl
) : Lambda<DeliveryService?>(0), Function0<DeliveryService?> {

    /**
     * Resolves again on every call, because this class stores no result.
     */
    override fun invoke(): DeliveryService {
        return repository
            .container.resolve(DeliveryService::class.java)
    }
}
