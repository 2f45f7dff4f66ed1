/*
 * Applies a date picked from the retry sheet. It fills the date input, keeps the station text and
 * work time, and turns the date field's error on or off.
 */
package com.talvario.ipragaz.ui.delivery

import databinding.FragmentDeliveryBinding
import model.DeliveryDate
import model.WorkTime

class DeliveryDateSelectedRetryHandler(private val fragment: DeliveryFragment) : (DeliveryDate, String) -> Unit {
    override fun invoke(dateList: DeliveryDate, day: String) {
        val binding = fragment.binding as FragmentDeliveryBinding
        binding.deliveryDateInput.setText(dateList.displayText)
        fragment.deliveryStationText = dateList.stationText
        // The picked slot replaces the first open one that the order button sends.
        fragment.viewModel.workTime.value = WorkTime(dateList.displayText, dateList.stationText)
        // Non-empty station text shows the error and empty text hides it, so a pick with "" leaves
        // the field without an error.
        if (dateList.stationText.length > 0) {
            binding.deliveryDateLayout.showError()
        } else {
            binding.deliveryDateLayout.hideError()
        }
    }
}
