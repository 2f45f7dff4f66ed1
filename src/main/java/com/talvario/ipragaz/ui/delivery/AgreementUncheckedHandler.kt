/*
 * Clears the checked flag of the matching agreement, republishes the list for its observers and
 * hides the agreement banner.
 */
package com.talvario.ipragaz.ui.delivery

import agreement.Agreement
import databinding.FragmentDeliveryBinding

class AgreementUncheckedHandler(private val fragment: DeliveryFragment) : (Agreement) -> Unit {
    override fun invoke(step: Agreement) {
            val vm = fragment.viewModel
            val current = vm.agreements.value ?: emptyList<Agreement>()
            // Items are matched by html, as in the checked handler. With no match, only the
            // republish and the banner hiding happen.
            val index = current.indexOfFirst { item -> item.html == step.html }
            if (index != -1) {
                current[index].isChecked = false
            }
            vm.agreements.value = current
            val binding = fragment.binding as FragmentDeliveryBinding
            binding.agreementBanner.hide()
    }
}
