/*
 * Copies an emitted work time into the screen, with its label shown in the time input and its code
 * kept in deliveryStationText. This happens only while isPaymentChecked is exactly false.
 */
package com.talvario.ipragaz.ui.delivery

import databinding.FragmentDeliveryBinding
import model.WorkTime
import kotlin.jvm.internal.Lambda

class ObserveWorkTimeObserver(
    private val fragment: DeliveryFragment
) : Lambda<Unit>(1), Function1<WorkTime, Unit> {

    override fun invoke(timeResponse: WorkTime) {

        if (fragment.isPaymentChecked == false) {

            val binding = (fragment.binding as FragmentDeliveryBinding)

            // A missing label shows as empty text rather than null.
            binding.timeInput.text = timeResponse?.label ?: ""
            fragment.deliveryStationText = timeResponse?.code ?: ""
        }
    }

}
