/*
 * Opens the address bottom sheet the fragment already holds, then routes its select action to the
 * select handler and its add-address action to navigation.
 */
package com.talvario.ipragaz.ui.delivery

class ObserveAddressesDialogHandler(private val fragment: DeliveryFragment) : () -> Unit {

    override fun invoke() {
        fragment.addAddressBottomSheetDialog.show(fragment.parentFragmentManager, "tag1")
        fragment.addAddressBottomSheetDialog.setOnSelectAddressListener(ObserveAddressesSelectHandler(fragment))
        fragment.addAddressBottomSheetDialog.setGoToAddressFragmentListener(ObserveAddressesNavigateHandler(fragment))
    }
}
