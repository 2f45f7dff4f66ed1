/*
 * Asks the delivery service to choose a delivery slot, using the given slot and the selection held
 * in a shared reference.
 */
package com.talvario.ipragaz.features.payment.data.repository

import kotlin.jvm.internal.Ref

internal class ChooseDeliverySlotCall(
    private val repository: DeliveryAndPaymentRepositoryImpl,
    private val slot: String,
    private val selected: Ref.ObjectRef<String?>
) {
    /**
     * The reference is read when invoke runs, not when the object is built.
     */
    suspend operator fun invoke() = repository.deliveryServices.chooseDeliverySlot(
        slot,
        selected.element
    )
}
