/*
 * Builds the dealer dialog from the latest stations and the fragment's delivery date index. When
 * isSpecialProduct is true, as after an address pick, each station is copied as unselected and the
 * flag is cleared, so only one list is reset.
 */
package com.talvario.ipragaz.ui.delivery

import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.ui.delivery.dealersdialog.DealerBottomSheetDialog

class ObserveDeliveryPointStationsHandler(private val fragment: DeliveryFragment) :
    (List<Station>) -> Unit {

    override fun invoke(value: List<Station>) {
        if (fragment.isSpecialProduct == true) {
            val stationList = value.map { Station.copyUnselected(it) }
            fragment.dealerDialog =
                DealerBottomSheetDialog.newInstance(ArrayList(stationList), fragment.deliveryDateIndex)
            fragment.isSpecialProduct = false
        } else {
            fragment.dealerDialog =
                DealerBottomSheetDialog.newInstance(ArrayList(value), fragment.deliveryDateIndex)
        }
    }
}
