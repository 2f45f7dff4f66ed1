/*
 * Polls the delivery form every 200 ms in an endless loop and switches the fragment's confirm
 * button between active and inactive. In pick-up mode it needs the station name, store and dealer
 * texts; otherwise it needs the date, station and time texts. Both modes also need at least one
 * option, with all options checked. An active button gets an ImmediateCartConfirmHandler for
 * pick-up and a CartModeConfirmHandler otherwise. The loop ends only when the calling coroutine is
 * cancelled at the delay.
 */
package com.talvario.ipragaz.ui.delivery

import kotlinx.coroutines.delay

class ButtonActiveObserver(
    private val fragment: DeliveryFragment
) {
    suspend fun observe() {
        while (true) {
            delay(200L)

            val selectedOptions = fragment.viewModel.selectedOptions.value ?: emptyList()
            // all() is true for an empty list, so the separate isNotEmpty check in each branch is
            // what requires at least one option.
            val isWarrantyApproved = selectedOptions.all { it.isChecked == true }

            if (fragment.deliveryModel.isPickUpOrder == true) {
                if (
                    isWarrantyApproved
                    && fragment.binding!!.stationNameText.text.isNotEmpty()
                    && fragment.binding!!.storeInput.text.isNotEmpty()
                    && fragment.binding!!.dealerInput.text.isNotEmpty()
                    && fragment.viewModel.selectedOptions.value?.isNotEmpty() == true
                ) {
                    // While the form stays valid, a new handler instance is passed on every tick.
                    fragment.binding!!.confirmButton.setActive(
                        ImmediateCartConfirmHandler(fragment)
                    )
                } else {
                    fragment.binding!!.confirmButton.setInactive()
                }
            } else {
                if (
                    isWarrantyApproved
                    && fragment.binding!!.deliveryDateInput.text.isNotEmpty()
                    && fragment.binding!!.stationInput.text.isNotEmpty()
                    && fragment.binding!!.timeInput.text.isNotEmpty()
                    && fragment.viewModel.selectedOptions.value?.isNotEmpty() == true
                ) {
                    fragment.binding!!.confirmButton.setActive(
                        CartModeConfirmHandler(fragment)
                    )
                } else {
                    try {
                        fragment.binding!!.confirmButton.setInactive()
                    } catch (_: Exception) {
                        // Bu exception'ı görmezden gel
                    }
                }
            }
        }
    }
}
