/*
 * Final step of the chain: on a district result, it asks the view model for the delivery point
 * using the station id, the coordinates, the city and the district.
 */
package com.talvario.ipragaz.ui.delivery

import com.talvario.ipragaz.features.stations.domain.model.Station
import kotlin.jvm.internal.Lambda

class SubscribeUserDistrictObserver(
    private val station: Station,
    private val fragment: DeliveryFragment,
    private val latitude:Double?,
    private val longitude:Double?,
    private val cityCode:String
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(item: Any?) {

        // Any non-String item fails this cast.
        val district = item as String
        // No request is made when the station id is null or empty.
        station.stationId?.let { stationId ->
            if (stationId.isNotEmpty()) {
                fragment.viewModel.getDeliveryPointPos(stationId,latitude,longitude,cityCode,district)
            }
        }

    }

}
