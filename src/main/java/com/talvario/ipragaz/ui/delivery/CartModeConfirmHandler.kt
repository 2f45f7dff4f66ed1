/*
 * Confirm action for non-pick-up orders: builds a CartConfirmationRequest from the note, the
 * fragment's stored date, time and station texts (empty when null) and the ids of checked options,
 * then hands it to the view model's setDeliveryModeToCart.
 */
package com.talvario.ipragaz.ui.delivery

import com.talvario.ipragaz.features.payment.data.remote.model.request.CartConfirmationRequest

class CartModeConfirmHandler(
    private val fragment: DeliveryFragment
) : () -> Unit {
    override fun invoke() {
        val flag = true
        // The arguments match the pick-up handler exactly; only the view model method called
        // differs.
        fragment.viewModel.setDeliveryModeToCart(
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
