/*
 * Submits the possibly null list to the payment adapter and redraws it in full, then also
 * refreshes the row at deliveryTimeIndex when that index is set.
 */
package com.talvario.ipragaz.ui.delivery

import model.PaymentMethod

/**
 * Handles payment method list updates.
 */
class ObservePaymentMethodsHandler(private val fragment: DeliveryFragment) :
    (List<PaymentMethod>?) -> Unit {

    override fun invoke(value: List<PaymentMethod>?) {
        fragment.allPaymentMethodAdapter.submitList(value)
        fragment.allPaymentMethodAdapter.notifyDataSetChanged()
        if (fragment.deliveryTimeIndex != null) {
            fragment.allPaymentMethodAdapter.notifyItemChanged(fragment.deliveryTimeIndex!!)
        }
    }
}
