/*
 * Opens the dealer dialog once a store is entered and sets StoreSelectedHandler as its selection
 * callback. If the dialog is null or the store input is empty, it flags the dealer input with an
 * error instead.
 */
package com.talvario.ipragaz.ui.delivery

class StoreClickHandler(
    private val fragment: DeliveryFragment
) : () -> Unit {
    override fun invoke() {
        // The dialog is lateinit; only use it once it has been created
        if (runCatching { fragment.dealerDialog!! }.isSuccess) {
            if (fragment.binding!!.storeInput.text.isNotEmpty()) {
                fragment.dealerDialog!!.show(fragment.parentFragmentManager, "tag1")
                fragment.dealerDialog!!.onSelectDealer = StoreSelectedHandler(fragment)
            } else {
                fragment.binding!!.dealerInput.showError()
            }
        } else {
            fragment.binding!!.dealerInput.showError()
        }
    }
}
