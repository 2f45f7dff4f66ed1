/*
 * Maps one server store response into a Station for the station list and map, copying ids, names,
 * distances, phone and coordinates and turning each store campaign into a Campaign.
 */
package app.mapping

import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.StoreResponse
import com.talvario.ipragaz.features.basket.domain.model.Campaign
import com.talvario.ipragaz.features.stations.domain.model.Station

/**
 * A store (point of service) of the server as a station on the list and map; its campaigns are the
 * station's own, valid when the server says so.
 */
object StoreMapper {
    /**
     * A missing display name falls back to the name, then to an empty string. A null or empty
     * campaign list means no station discount, and a null list stays null in campaigns.
     */
    fun toStore(store: StoreResponse) = Station(
        stationId = store.name,
        stationName = store.displayName ?: store.name.orEmpty(),
        displayName = store.displayName,
        distanceKm = store.distanceKm,
        stationPhoneNumber = store.phone1,
        hasStationDiscount = !store.campaigns.isNullOrEmpty(),
        campaigns = store.campaigns?.map {
            // A campaignId like "42" becomes 42, while a null or non-numeric one becomes 0; the
            // raw string is kept in campaignStationId.
            Campaign(
                campaignTitle = it.campaignName.orEmpty(),
                campaignDetail = it.campaignDescription.orEmpty(),
                campaignId = it.campaignId?.toIntOrNull() ?: 0,
                campaignStationId = it.campaignId,
                isAvailable = it.isRewardValid ?: false,
                isCoupon = false
            )
        },
        distance = store.distance,
        stationDistance = store.formattedDistance,
        latitude = store.geoPoint?.latitude,
        longitude = store.geoPoint?.longitude
    )
}
