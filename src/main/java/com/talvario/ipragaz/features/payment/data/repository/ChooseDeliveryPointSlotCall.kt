/*
 * Asks the delivery service to choose a delivery point slot for a basket, sending the basket code,
 * the fixed value "FULL", the slot and the current selection.
 */
package com.talvario.ipragaz.features.payment.data.repository

import basket.BasketEntity
import kotlin.jvm.internal.Ref

internal class ChooseDeliveryPointSlotCall(
    private val repository: DeliveryAndPaymentRepositoryImpl,
    private val basket: BasketEntity,
    private val slot: String,
    private val selected: Ref.ObjectRef<String?>
) {
    /**
     * selected.element is read when invoke runs, so any change made to the shared reference before
     * the call is what gets sent.
     */
    suspend operator fun invoke() = repository.deliveryServices.chooseDeliveryPointSlot(
        basket.code,
        "FULL",
        slot,
        selected.element
    )
}
