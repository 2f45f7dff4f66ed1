/*
 * Builder-style directions whose setters return the same object so calls can be chained. Each read
 * of arguments packs whatever has been set by then. Both values start as null, so an unset one
 * goes into the Bundle as null under its key.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talvario.ipragaz.R
import com.talvario.ipragaz.features.stations.domain.model.Stations

/**
 * From a campaign's detail to the list of the stations it is valid at.
 */
class StationListArgs : NavDirections {
    private var screenType: String? = null
    private var stations: Stations? = null

    fun setScreenType(screenType: String) = apply { this.screenType = screenType }

    fun setStations(stations: Stations) = apply { this.stations = stations }

    override val actionId: Int = R.id.action_privilegeDetailFragment_to_stationListFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("screenType", screenType)
            putParcelable("stations", stations)
        }
}
