/*
 * Fetches addresses through fetchAndHandle: the 211 step builds the request and the 212 step
 * receives its result, which may copy the default address into the shared holder.
 */
package com.talvario.ipragaz.features.payment.data.repository

import com.talvario.ipragaz.features.address.domain.model.Address
import com.talvario.utility.fetchAndHandle
import kotlin.jvm.internal.Ref

internal class DeliveryAndPaymentRepositoryImplGetLastOrderInfo21(
    private val repository: DeliveryAndPaymentRepositoryImpl,
    private val defaultAddress: Ref.ObjectRef<Address>,
) {
    /**
     * defaultAddress is a shared Ref, so an address the handler sets is visible to anyone holding
     * the same holder.
     */
    suspend operator fun invoke(): Any? { return fetchAndHandle({ DeliveryAndPaymentRepositoryImplGetLastOrderInfo211(repository)() }, { DeliveryAndPaymentRepositoryImplGetLastOrderInfo212(defaultAddress)(it) }) }
}
