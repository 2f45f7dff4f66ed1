/*
 * Opens the station tab screen from the delivery screen with a fade animation, passing the type
 * value of StationScreenType.DELIVERY as its argument.
 */
package com.talvario.ipragaz.ui.delivery

import com.talvario.ipragaz.ui.stations.stationlist.StationScreenType
import com.talvario.ipragaz.utility.navigateWithFadeAnimation
import navigation.args.ActionDeliveryFragmentToStationTabFragment

class OpenDeliveryPointHandler(
    private val fragment: DeliveryFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateWithFadeAnimation(
            ActionDeliveryFragmentToStationTabFragment(StationScreenType.DELIVERY.type), null)
    }
}
