/*
 * Each time a station list arrives, builds a dealer bottom sheet from it, shows it and wires
 * DealerSelectObserver as its selection callback. The dialog opens at deliveryDateIndex, and each
 * new dialog replaces the fragment's previous reference.
 */
package com.talvario.ipragaz.ui.delivery

import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.ui.delivery.dealersdialog.DealerBottomSheetDialog
import kotlin.jvm.internal.Lambda

class ObserveStationsObserver(
    private val fragment: DeliveryFragment
) : Lambda<Unit>(1), Function1<List<Station>, Unit> {

    override fun invoke(stationList: List<Station>) {

        // For a special product, each station is copied through copyUnselected. The flag is then
        // reset, so only this one list is treated that way.
        if (fragment.isSpecialProduct == true) {
            fragment.dealerDialog = DealerBottomSheetDialog.newInstance(
                ArrayList(stationList.map {
                    Station.copyUnselected(it)
                }),
                position = fragment.deliveryDateIndex
            )
            fragment.isSpecialProduct = false
        } else
            fragment.dealerDialog = DealerBottomSheetDialog.newInstance(
                ArrayList(stationList),
                position = fragment.deliveryDateIndex
            )

        // The fragment's parent fragment manager hosts the sheet.
        fragment.dealerDialog?.show(fragment.parentFragmentManager, "tag1")

        fragment.dealerDialog?.onSelectDealer = DealerSelectObserver(fragment)
    }

}
