/*
 * Stores the emitted string in deliveryDateText and sets isOrderChecked to true.
 */
package com.talvario.ipragaz.ui.delivery

class ObservePaymentMethodHandler(private val fragment: DeliveryFragment) :
    (String) -> Unit {

    override fun invoke(value: String) {
        fragment.deliveryDateText = value
        fragment.isOrderChecked = true
    }
}
