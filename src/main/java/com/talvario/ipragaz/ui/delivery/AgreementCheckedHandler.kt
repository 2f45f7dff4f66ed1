/*
 * Marks the tapped agreement as checked in the view model's list and republishes that list so its
 * observers run again.
 */
package com.talvario.ipragaz.ui.delivery

import agreement.Agreement

class AgreementCheckedHandler(private val fragment: DeliveryFragment) : (Agreement) -> Unit {
    override fun invoke(step: Agreement) {
            val vm = fragment.viewModel
            val current = vm.agreements.value ?: emptyList<Agreement>()
            // The first item with equal html is the one marked.
            val index = current.indexOfFirst { item -> item.html == step.html }
            if (index != -1) {
                current[index].isChecked = true
            }
            vm.agreements.value = current
    }
}
