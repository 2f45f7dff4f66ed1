/*
 * Second step of a station, city and district chain of back stack results. When a city result
 * arrives, it subscribes to the district result on the current back stack entry. The station, the
 * coordinates and the city are carried forward to SubscribeUserDistrictObserver.
 */
package com.talvario.ipragaz.ui.delivery

import androidx.navigation.fragment.findNavController
import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.utility.FunctionObserver
import kotlin.jvm.internal.Lambda

class SubscribeUserCityObserver(
    private val fragment: DeliveryFragment,
    private val station: Station,
    private val latitude:Double?,
    private val longitude:Double?
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(item: Any?) {
        // The emitted item must be a String; anything else fails the cast with ClassCastException.
        val city = item as String

        // If there is no current entry, nothing is subscribed.
        val navBackStack = fragment.findNavController().currentBackStackEntry

        // The chosen city is passed on until the district result arrives
        navBackStack?.let { backStack ->
            backStack.savedStateHandle?.let { handle ->
                val districtData = handle.getLiveData<String>("SELECTED_DISTRICT")
                // Dropping earlier observers for this owner leaves one district observer, so a
                // repeated city result does not send duplicate requests.
                districtData.removeObservers(fragment.viewLifecycleOwner)
                districtData.observe(fragment.viewLifecycleOwner, FunctionObserver(
                    SubscribeUserDistrictObserver(station,fragment,latitude,longitude,city)
                ))
            }
        }
    }

}
