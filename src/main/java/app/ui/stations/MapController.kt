/*
 * Declares the map operations a station screen needs: setting up a MapFragment with marker-click
 * and map-ready callbacks, drawing stations with an icon style, and moving the camera.
 */
package app.ui.stations

import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.ui.map.IconType
import com.talvario.ipragaz.ui.map.MapFragment

interface MapController {
    fun initialize(
        fragment: MapFragment,
        onMarkerClicked: ((Station) -> Unit)?,
        onInitMap: (() -> Unit)?
    )

    fun showStations(
        fragment: MapFragment,
        stations: List<Station>,
        iconType: IconType
    )

    fun moveCamera(
        latitude: Double,
        longitude: Double
    )
}
