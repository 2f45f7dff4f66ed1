/*
 * Applies a dealer picked in the dealer dialog: it closes the dialog and hides the agreement view.
 * For a station with a display name, it also selects that station in the view model, sets it as
 * the delivery station and position, and marks the agreement as checked.
 */
package com.talvario.ipragaz.ui.delivery

import androidx.core.view.isVisible
import com.talvario.ipragaz.features.stations.domain.model.Station

class StoreSelectedHandler(
    private val fragment: DeliveryFragment
) : (Station) -> Unit {
    override fun invoke(station: Station) {
        fragment.dealerDialog!!.dismiss()
        fragment.binding!!.mcAgreement.isVisible = false

        val displayName = station.displayName ?: ""

        if (displayName.isNotEmpty()) {
            fragment.viewModel.selectStation(station)
            fragment.viewModel.setDeliveryStation(station)
            fragment.isAgreementChecked = true
            // The station id is stored in deliveryTimeText, which both confirm handlers put into
            // their request.
            fragment.deliveryTimeText = station.stationId ?: ""
            fragment.viewModel.setDeliveryPointPos(station.stationId ?: "")
        } else {
            // Without a display name, only the agreement flag changes here, apart from the dialog
            // being dismissed and the view hidden.
            fragment.isAgreementChecked = false
        }
    }
}
