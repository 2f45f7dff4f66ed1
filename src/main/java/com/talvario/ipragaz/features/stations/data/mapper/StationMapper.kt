/*
 * Converts a served store into the app's station model and is used for dealers, stations and
 * delivery points alike. The id falls back to the name when uid is missing. The shown name falls
 * back to the name and then to an empty string. A store with at least one campaign is marked as
 * having a station discount. A null or empty campaign list leaves campaigns null or empty as
 * served.
 */
package com.talvario.ipragaz.features.stations.data.mapper

import com.talvario.ipragaz.features.application.data.remote.model.response.homepage.StoreResponse
import com.talvario.ipragaz.features.basket.domain.model.Campaign
import com.talvario.ipragaz.features.stations.domain.model.Station
import util.BooleanUtils

/**
 * Maps a served store (dealer, station or delivery point) to a station; its uid is the id the
 * store and delivery endpoints take, and its display name is the one shown.
 */
fun StoreResponse.toStation(): Station = Station(
    stationId = uid ?: name,
    stationName = displayName ?: name.orEmpty(),
    displayName = displayName,
    distanceKm = distanceKm,
    stationPhoneNumber = phone1,
    hasStationDiscount = !campaigns.isNullOrEmpty(),
    campaigns = campaigns?.map {
        // A campaign id that is missing or not a whole number becomes 0. For example, "12" gives
        // 12 and "A1" gives 0. Every campaign carries the store's uid and is never a coupon.
        Campaign(
            campaignTitle = it.campaignName.orEmpty(),
            campaignDetail = it.campaignDescription.orEmpty(),
            campaignId = it.campaignId?.toIntOrNull() ?: 0,
            campaignStationId = uid,
            isAvailable = BooleanUtils.orFalse(it.isRewardValid),
            isCoupon = false,
        )
    },
    distance = distance,
    stationDistance = formattedDistance,
    latitude = geoPoint?.latitude,
    longitude = geoPoint?.longitude,
)
