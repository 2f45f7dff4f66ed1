/*
 * First step of the chain. When a station result arrives, it starts listening for the city result
 * and hands the station and coordinates to SubscribeUserCityObserver.
 */
package com.talvario.ipragaz.ui.delivery

import androidx.navigation.fragment.findNavController
import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.utility.FunctionObserver
import kotlin.jvm.internal.Lambda

class SubscribeUserStationObserver(
    private val fragment: DeliveryFragment,
    private val latitude:Double?,
    private val longitude:Double?
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(item: Any?) {
        // The item must be a Station, or the cast throws.
        val stations = item as Station
        val navBackStack = fragment.findNavController().currentBackStackEntry

        // After a station arrives, wait for the city result on the same back stack entry
        navBackStack?.let { backStack ->
            backStack.savedStateHandle?.let { handle ->
                val cityData = handle.getLiveData<String>("SELECTED_CITY")
                // Earlier city observers for this owner are removed, so repeated station results
                // leave just one, bound to the newest station.
                cityData.removeObservers(fragment.viewLifecycleOwner)
                cityData.observe(fragment.viewLifecycleOwner, FunctionObserver(
                    SubscribeUserCityObserver(fragment,stations,latitude,longitude)
                ))
            }
        }
    }

}
