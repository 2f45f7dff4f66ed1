/*
 * Applies a station chosen for the delivery form, together with a text field to fill. A station
 * with an id shows its name, and if its id differs from the one in fragment.deliveryNote, the
 * store and dealer inputs and the view model's options, selected station, point state and delivery
 * station are reset, and a new date dialog is built for that id. A station without an id flags and
 * clears both inputs and writes its name into the given field. The id is then stored for the next
 * comparison.
 */
package com.talvario.ipragaz.ui.delivery

import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.ui.components.edittext.IpragazEditText
import com.talvario.ipragaz.ui.delivery.deliverydatedialog.DeliveryDateTabBottomSheetDialog
import model.DeliveryPointState

class StationResultHandler(
    private val fragment: DeliveryFragment,
    private val text: IpragazEditText
) : (Station) -> Unit {
    override fun invoke(station: Station) {
        val dealerInput = fragment.binding!!.dealerInput
        val storeInput = fragment.binding!!.storeInput

        if (station.stationId != null) {
            storeInput.hideError()
            fragment.binding!!.stationNameText.setText(station.displayName ?: "")

            // deliveryNote holds the previous station id, so picking the same station again keeps
            // the current store, dealer and option choices.
            if (fragment.deliveryNote != station.stationId) {
                storeInput.clear()
                dealerInput.clear()
                fragment.viewModel.options.value = emptyList()
                fragment.viewModel.selectedStation.value = Station(stationName = "", displayName = "")
                fragment.viewModel.deliveryPointState.value = DeliveryPointState()
                fragment.viewModel.setDeliveryStation(null)
                fragment.isSpecialProduct = true
                val flag = fragment.deliveryModel.isPickUpOrder == true
                fragment.dateBottomSheetDialog = DeliveryDateTabBottomSheetDialog.newInstance(
                    "", station.stationId ?: "", flag
                )
            } else {
                if (fragment.binding!!.storeInput.text.isNotEmpty()) {
                    dealerInput.hideError()
                }
            }
        } else {
            storeInput.showError()
            dealerInput.showError()
            storeInput.clear()
            dealerInput.clear()
            text.setText(station.displayName ?: "")
        }

        // The id is stored even when it is null, so after an id-less station any later station
        // with an id counts as changed.
        fragment.deliveryNote = station.stationId

        // An empty id gets past the null check above but is not sent to setDeliveryPoint.
        if ((station.stationId ?: "").isNotEmpty()) {
            fragment.viewModel.setDeliveryPoint(station.stationId ?: "")
        }
    }
}
