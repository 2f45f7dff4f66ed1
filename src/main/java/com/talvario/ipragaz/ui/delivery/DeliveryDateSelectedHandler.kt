/*
 * Applies a picked delivery date. It shows the date's text in the date display, keeps its station
 * text on the fragment and stores both as the view model's work time.
 */
package com.talvario.ipragaz.ui.delivery

import databinding.FragmentDeliveryBinding
import model.DeliveryDate
import model.WorkTime

class DeliveryDateSelectedHandler(private val fragment: DeliveryFragment) : (DeliveryDate, String) -> Unit {
    override fun invoke(dateList: DeliveryDate, day: String) {
        val binding = fragment.binding as FragmentDeliveryBinding
        binding.deliveryDateDisplay.setText(dateList.displayText)
        fragment.deliveryStationText = dateList.stationText
        // Payment counts as checked only when the station text is non-empty, so "" sets it to
        // false.
        fragment.isPaymentChecked = dateList.stationText.length > 0
        // The picked slot replaces the first open one that the order button sends.
        fragment.viewModel.workTime.value = WorkTime(dateList.displayText, dateList.stationText)
    }
}
