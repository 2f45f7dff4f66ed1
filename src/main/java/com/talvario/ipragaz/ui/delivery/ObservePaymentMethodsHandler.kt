package com.talvario.ipragaz.ui.delivery

/**
 * Handles payment method list updates.
 */
class ObservePaymentMethodsHandler(private val fragment: DeliveryFragment) :
    (List<Any>?) -> Unit {

    override fun invoke(value: List<Any>?) {
        // A null list is passed through to the adapter as is.
        fragment.allPaymentMethodAdapter.value.submitList(value)
        fragment.allPaymentMethodAdapter.value.notifyDataSetChanged()
        // Redraws the item at deliveryTimeIndex after the refresh; skipped when the index is null.
        if (fragment.deliveryTimeIndex != null) {
            fragment.allPaymentMethodAdapter.value.notifyItemChanged(fragment.deliveryTimeIndex!!)
        }
    }
}
