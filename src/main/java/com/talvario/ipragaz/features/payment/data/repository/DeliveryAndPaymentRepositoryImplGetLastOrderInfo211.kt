/*
 * Loads addresses by casting the repository's addressRepository to AddressRepositoryImpl and
 * calling getAddress.
 */
package com.talvario.ipragaz.features.payment.data.repository

import com.talvario.ipragaz.features.address.data.repository.AddressRepositoryImpl

internal class DeliveryAndPaymentRepositoryImplGetLastOrderInfo211(
    private val repository: DeliveryAndPaymentRepositoryImpl,
) {
    /**
     * The cast throws ClassCastException if a different implementation is held.
     */
    suspend operator fun invoke(): Any? { return (repository.addressRepository as AddressRepositoryImpl).getAddress() }
}
