/*
 * Wraps a DynamicTextKeys lookup in a zero-argument function, so nothing is resolved until it is
 * invoked.
 */
package com.talvario.ipragaz.features.payment.data.repository

import kotlin.jvm.internal.Lambda
import application.DynamicTextKeys

internal class ApplicationServicesLambda (
    private val repository: DeliveryAndPaymentRepositoryImpl
) : Lambda<DynamicTextKeys?>(0), Function0<DynamicTextKeys?>{

    /**
     * Asks the repository's container again on each call, because this class stores no result.
     */
    override fun invoke(): DynamicTextKeys? {
        return repository.container.resolve(
            DynamicTextKeys::class.java
        )
    }
}
