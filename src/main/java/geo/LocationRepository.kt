/*
 * Writes the device's coordinates and a campaign's station list into the in-memory data source it
 * is given. It exposes that same source, so the code that writes and the code that reads share one
 * store.
 */
package geo

import app.home.model.LocationModel
import com.talvario.ipragaz.features.stations.domain.model.Station
import com.talvario.ipragaz.features.application.data.local.memory.ApplicationMemoryLocalDataSource

/**
 * The device location the screens found, kept in the application's memory for the screens that
 * list what is near.
 */
class LocationRepository(private val memoryDataSource: ApplicationMemoryLocalDataSource) {

    fun updateLocation(latitude: Double, longitude: Double) {
        // Latitude goes first in LocationModel's constructor.
        memoryDataSource.setLocation(LocationModel(latitude, longitude))
    }

    /**
     * The stations a campaign is valid at, for the station list it opens.
     */
    fun setStations(stations: List<Station>) {
        memoryDataSource.setStations(stations)
    }

    /**
     * The application's memory the place and the stations are kept in.
     */
    val dataSource: ApplicationMemoryLocalDataSource get() = memoryDataSource
}
