/*
 * Confirm action for pick-up orders: builds a CartConfirmationRequest from the note, the stored
 * date, time and station texts (empty when null) and the ids of checked options.
 */
package com.talvario.ipragaz.ui.delivery

import com.talvario.ipragaz.features.payment.data.remote.model.request.CartConfirmationRequest

class ImmediateCartConfirmHandler(
    private val fragment: DeliveryFragment
) : () -> Unit {
    override fun invoke() {
        val flag = true
        // The request is built the same way as in CartModeConfirmHandler, but here it goes to
        // cartConfirmation.
        fragment.viewModel.cartConfirmation(
            CartConfirmationRequest(
                "immediate",
                fragment.binding!!.noteInput.text.toString(),
                fragment.deliveryDateText ?: "",
                flag,
                fragment.deliveryTimeText ?: "",
                flag,
                fragment.deliveryStationText ?: "",
                fragment.viewModel.selectedOptions.value?.filter { it.isChecked == true }?.map { it.id }
                    ?: emptyList())
        )
    }
}
