/*
 * Applies an address picked in the bottom sheet: the view model's address is cleared first, and
 * only a non-empty title counts as a real pick. A pick stores the address, refreshes the view
 * model, resets coupons, station and price state, and fills the address field; an empty title only
 * flags the primary field.
 */
package com.talvario.ipragaz.ui.delivery

import com.talvario.ipragaz.features.address.domain.model.Address
import com.talvario.ipragaz.features.stations.domain.model.Station
import state.OrderPriceState

class ObserveAddressesSelectHandler(private val fragment: DeliveryFragment) :
    (String, Address) -> Unit {

    override fun invoke(title: String, address: Address) {
        fragment.viewModel.setAddress(null)

        if (title.isNotEmpty()) {
            fragment.selectedAddress = address
            fragment.viewModel.refresh()
            // Read once by the station handler, which then copies each station as unselected and
            // clears this flag.
            fragment.isSpecialProduct = true
            fragment.viewModel.isThereAddress(address)
            fragment.viewModel.couponList.value = emptyList()
            fragment.viewModel.selectedStation.value = Station(stationName = "")

            fragment.viewModel.orderPriceState.value = OrderPriceState()

            fragment.binding!!.addressText.setText(
                address.addressName
                    ?: address.addressDescription
                    ?: address.formatedAddress
                    ?: ""
            )

            fragment.binding!!.primaryEditText.hideError()
            fragment.binding!!.secondaryEditText.hideError()
            fragment.binding!!.primaryEditText.resetState()
            fragment.binding!!.secondaryEditText.showError()
        } else {
            fragment.binding!!.primaryEditText.showError()
        }
    }
}
