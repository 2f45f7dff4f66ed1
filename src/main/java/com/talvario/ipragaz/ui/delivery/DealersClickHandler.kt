/*
 * Asks the view model for dealers of the current address, but only when that address exists and
 * has formatted text.
 */
package com.talvario.ipragaz.ui.delivery

class DealersClickHandler(private val fragment: DeliveryFragment) : () -> Unit {
    override fun invoke() {
        val address = fragment.viewModel.address.value
        if (address?.formatedAddress.orEmpty().isNotEmpty()) {
            val vm = fragment.viewModel
            val address = fragment.viewModel.address.value!!
            vm.getDealers(address)
        }
    }
}
