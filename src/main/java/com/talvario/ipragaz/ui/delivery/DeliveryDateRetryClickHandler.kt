/*
 * Works like the date field handler, but it shows the date sheet without checking any field text
 * and sends the pick to the retry handler.
 */
package com.talvario.ipragaz.ui.delivery

class DeliveryDateRetryClickHandler(private val fragment: DeliveryFragment) : () -> Unit {
    override fun invoke() {
        if (!fragment.isDateBottomSheetDialogInitialized) return
        val dialog = fragment.dateBottomSheetDialog
        if (dialog.isAdded) return
        dialog.show(
            fragment.childFragmentManager,
            java.util.UUID.randomUUID().toString()
        )
        fragment.dateBottomSheetDialog.setOnSelectDateListener(DeliveryDateSelectedRetryHandler(fragment))
    }
}
