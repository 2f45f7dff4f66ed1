package com.talvario.ipragaz.ui.delivery

import android.os.Bundle
import com.talvario.ipragaz.features.address.domain.model.Address
import com.talvario.ipragaz.ui.delivery.addressdialog.AddAddressBottomSheetDialog

/**
 * Creates the address bottom-sheet dialog for the observed addresses
 * and opens it when the address field is clicked.
 */
class ObserveAddressesHandler(private val fragment: DeliveryFragment) :
    (List<Address>) -> Unit {

    override fun invoke(value: List<Address>) {
        // Copied into an ArrayList because putParcelableArrayList needs one.
        val addresses = ArrayList(value)
        val selectedAddress = fragment.selectedAddress
        // A new dialog is built on every update so it carries the current list and selection.
        fragment.addAddressBottomSheetDialog = AddAddressBottomSheetDialog().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("ADDRESS_KEY", addresses)
                putParcelable("SELECTED_ADDRESS_KEY", selectedAddress)
            }
        }
        // Only stores the click handler; the dialog opens when the field is tapped.
        fragment.binding!!.addressText.setOnClickListener { ObserveAddressesDialogHandler(fragment).invoke() }
    }
}
