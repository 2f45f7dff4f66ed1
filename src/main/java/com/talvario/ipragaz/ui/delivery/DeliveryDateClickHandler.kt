/*
 * Opens the delivery date sheet from the date field and makes the normal date handler receive the
 * pick.
 */
package com.talvario.ipragaz.ui.delivery

import databinding.FragmentDeliveryBinding

class DeliveryDateClickHandler(private val fragment: DeliveryFragment) : () -> Unit {
    override fun invoke() {
        // The sheet is lateinit, so this guard returns before any access while it is unassigned.
        if (!fragment.isDateBottomSheetDialogInitialized) return
        val dialog = fragment.dateBottomSheetDialog
        val binding = fragment.binding as FragmentDeliveryBinding
        if (binding.deliveryDateLayout.getText().length > 0) {
            // Skips a second show while the sheet is already attached. Each show uses a fresh
            // random tag.
            if (!dialog.isAdded) {
                dialog.show(
                    fragment.childFragmentManager,
                    java.util.UUID.randomUUID().toString()
                )
                fragment.dateBottomSheetDialog.setOnSelectDateListener(DeliveryDateSelectedHandler(fragment))
            }
        }
    }
}
