/*
 * Holds one store's details decoded by kotlinx.serialization from a remote homepage response,
 * covering location, address, contact, sales flags and campaigns, with every field nullable.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import com.talvario.ipragaz.features.address.data.api.model.address.AddressModel
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, keys before uid have no default and must be present, though their
 * value may be null, while uid onward default to null and may be omitted.
 */
@Serializable
@Keep
data class StoreResponse(
    @Keep
    val displayName: String?,
    @Keep
    val formattedDistance: String?,
    @Keep
    val distanceKm: Double?,
    @Keep
    val geoPoint: GeoPoint?,
    @Keep
    val name: String?,
    @Keep
    val url: String?,
    @Keep
    val address: AddressModel?,

    @Keep
    val uid: String? = null,
    @Keep
    val phone1: String? = null,
    @Keep
    val onlineSales: Boolean? = null,
    @Keep
    val isActive: Boolean? = null,
    @Keep
    val distance: Double? = null,
    @Keep
    val isOnlinePaymentActive: Boolean? = null,
    @Keep
    val campaigns: List<StoreCampaign>? = null,
)
