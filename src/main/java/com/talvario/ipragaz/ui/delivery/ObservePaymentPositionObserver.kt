package com.talvario.ipragaz.ui.delivery

import kotlin.jvm.internal.Lambda

/**
 * Stores each emitted position as deliveryTimeIndex, replacing the old one; a null emission clears
 * it.
 */
class ObservePaymentPositionObserver(
    private val fragment: DeliveryFragment
) : Lambda<Unit>(1),Function1<Int?, Unit> {

    override fun invoke(position: Int?) {
        fragment.deliveryTimeIndex = position
    }

}
