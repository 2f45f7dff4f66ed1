package com.talvario.ipragaz.ui.stations.stationlist

import adapters.StationAdapter
import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl
import com.talvario.ipragaz.features.stations.domain.model.Station

/**
 * The stores of a city or county by its id first, then the position to sort them by, as the
 * station list asks for them.
 */
suspend fun ApplicationRepositoryImpl.getStores(cityId: Int, latitude: Double?, longitude: Double?) =
    getStores(latitude, longitude, cityId)

/**
 * The station list's rows, which hand on only a row's own station.
 */
fun StationAdapter(onStationClick: (Station) -> Unit) = StationAdapter { station: Station? ->
    station?.let(onStationClick)
}

/**
 * The properties a station event starts from; the list adds its label and action to them.
 */
val StationListVM.userProperties: Map<String, Any> get() = emptyMap()

/**
 * Clears what the field holds, as the county field does when another city is chosen.
 */
fun com.talvario.ipragaz.ui.components.edittext.IpragazEditText.clearSelection() = clearText()
