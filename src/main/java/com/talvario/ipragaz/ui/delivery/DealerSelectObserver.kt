/*
 * Handles a dealer chosen in the dealer dialog. A station with a non-empty display name is pushed
 * to the view model, closes the dialog and unlocks the time input. Anything else locks that input.
 */
package com.talvario.ipragaz.ui.delivery

import databinding.FragmentDeliveryBinding
import com.talvario.ipragaz.features.stations.domain.model.Station
import kotlin.jvm.internal.Lambda

class DealerSelectObserver(
    private val fragment: DeliveryFragment
) : Lambda<Unit>(1), Function1<Station, Unit> {

    override fun invoke(station: Station) {
        val binding = (fragment.binding as FragmentDeliveryBinding)
        // A null or empty display name counts as no choice and falls through to the else branch.
        if (station?.displayName.isNullOrEmpty().not()) {
            fragment.viewModel.selectStation(station)
            fragment.viewModel.stations.value = emptyList()
            fragment.isAgreementChecked = true
            fragment.dealerDialog?.dismiss()
            binding.timeInput.enable()
            // The input is cleared so that a time picked for the previous dealer does not carry
            // over.
            binding.timeInput.clear()
            fragment.viewModel.onDealerSelected(station)
            fragment.deliveryTimeText = station?.stationId ?: ""
        } else {
            // The flag is reset and the time input stays disabled until a named dealer is picked.
            fragment.isAgreementChecked = false
            binding.timeInput.disable()
        }
    }

}
