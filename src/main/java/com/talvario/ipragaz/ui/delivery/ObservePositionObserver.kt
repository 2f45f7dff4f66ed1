package com.talvario.ipragaz.ui.delivery

import kotlin.jvm.internal.Lambda

/**
 * Stores each emitted position as deliveryDateIndex, overwriting it; null is stored as is.
 */
class ObservePositionObserver(
    private val fragment: DeliveryFragment
) : Lambda<Unit>(1), Function1<Int?, Unit> {

    override fun invoke(position: Int?) {
        fragment.deliveryDateIndex = position
    }

}
