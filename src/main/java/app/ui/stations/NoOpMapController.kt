package app.ui.stations

import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.ui.map.IconType
import com.talvario.ipragaz.ui.map.MapFragment

class NoOpMapController : MapController {
    override fun initialize(
        fragment: MapFragment,
        onMarkerClicked: ((Station) -> Unit)?,
        onInitMap: (() -> Unit)?
    ) {
        TODO("Not yet implemented")
    }

    override fun showStations(fragment: MapFragment, stations: List<Station>, iconType: IconType) {
        TODO("Not yet implemented")
    }

    override fun moveCamera(latitude: Double, longitude: Double) {
        TODO("Not yet implemented")
    }
}
