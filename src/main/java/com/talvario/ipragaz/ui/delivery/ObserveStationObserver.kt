/*
 * Refreshes the delivery screen when a station is emitted, branching on whether the order is a
 * pick-up. For a pick-up, only the station field is shown or hidden. Otherwise the station name is
 * written, the time input is toggled and a fresh date dialog is built for that station.
 */
package com.talvario.ipragaz.ui.delivery

import util.BooleanUtils
import databinding.FragmentDeliveryBinding
import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.ui.delivery.deliverydatedialog.DeliveryDateTabBottomSheetDialog
import kotlin.jvm.internal.Lambda

class ObserveStationObserver(
    private val fragment: DeliveryFragment

) : Lambda<Unit>(1), Function1<Station, Unit> {

    override fun invoke(station: Station) {

        val binding = (fragment.binding as FragmentDeliveryBinding)

        // Only an explicit true means pick-up; null and false both take the delivery branch.
        if (fragment.deliveryModel.isPickUpOrder == true) {
            if (station?.stationId.isNullOrEmpty() == false) {
                binding.stationInput.show()
                // Formatted as name, distance and km; for example, name Central with distance 2.5
                // gives Central 2.5 km.
                binding.stationInput.text = "${station.stationName} ${station.distanceKm} km"
            } else {
                binding.stationInput.hide()
            }

        } else {
            binding.stationInput.text = station?.stationName.toString()

            // A missing or empty station id leaves the time input disabled, because no times can
            // be offered without a station.
            if (station?.stationId.isNullOrEmpty() == false) {
                binding.timeInput.enable()
            } else
                binding.timeInput.disable()

            // Rebuilt on every emission so the dialog always targets the latest station; a null id
            // is passed as an empty string.
            fragment.dateBottomSheetDialog = DeliveryDateTabBottomSheetDialog.newInstance(
                station?.stationId ?: "",
                "",
                BooleanUtils.toPrimitive(fragment.deliveryModel.isPickUpOrder)
            )
        }

        fragment.deliveryTimeText = station?.stationId ?: ""
    }

}
