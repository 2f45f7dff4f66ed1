package com.talvario.ipragaz.ui.delivery

import com.talvario.ipragaz.features.address.domain.model.Address

/** Shows the observed address and updates the address field state. */
class ObserveAddressHandler(private val fragment: DeliveryFragment) : (Address) -> Unit {
    override fun invoke(address: Address) {
        // Falls back from name to description to formatted address; an address with none of the
        // three shows an empty field.
        fragment.binding!!.addressText.text =
            address.addressName ?: address.addressDescription ?: address.formatedAddress ?: ""

        fragment.binding!!.primaryEditText.resetState()
        // With an address chosen, its dealer and delivery time can be picked.
        fragment.binding!!.dealer.show()
        fragment.binding!!.edtDeliveryDate.show()

        // A null or empty addressId means the address is not saved, so both fields are flagged.
        if (address.addressId.orEmpty().isEmpty()) {
            fragment.binding!!.primaryEditText.showError()
            fragment.binding!!.secondaryEditText.showError()
        } else {
            fragment.binding!!.primaryEditText.resetState()
        }
    }
}
