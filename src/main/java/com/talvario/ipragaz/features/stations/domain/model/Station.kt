/*
 * Describes a station with optional contact, distance, discount, campaign and coordinate data, and
 * exposes it both as a map cluster item and as a Parcelable. The cluster position, title and
 * snippet are derived once when an instance is built, so copies made with copy get fresh values.
 * writeToParcel and the Parcel constructor must agree on the order of every field and on the
 * presence flag placed before each nullable non-string value. The companion doubles as the Parcel
 * creator and offers a copy helper that clears the selection.
 */
package com.talvario.ipragaz.features.stations.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.nullToZero
import com.talvario.ipragaz.features.basket.domain.model.Campaign
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * A data class that represents a station entity of the application.
 *
 */
data class Station(
    val stationId: String? = null,
    val stationName: String,
    val displayName: String? = null,
    val distanceKm: Double? = null,
    val stationPhoneNumber: String? = "",
    val hasStationDiscount: Boolean? = null,
    val campaigns: List<Campaign>? = emptyList(),
    val distance: Double? = null,
    val stationDistance: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    var isSelected: Boolean = false
) : ClusterItem, Parcelable {

    /**
     * Built from latitude and longitude through nullToZero when the instance is created; later
     * reads return this stored value.
     */
    private val position: LatLng = LatLng(latitude.nullToZero(),longitude.nullToZero())
    private val title: String = stationName
    /**
     * A station without an id gets an empty snippet.
     */
    private val snippet:String = stationId ?: ""

    override fun getPosition(): LatLng = position

    override fun getTitle(): String = title

    override fun getSnippet(): String = snippet

    // Nullable values are written as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Campaign.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt() != 0
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in the constructor's read order; for example a distanceKm of 2.5 goes out as 1
     * then 2.5, while null goes out as 0 alone. Strings are written directly because writeString
     * records null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stationId)
        parcel.writeString(stationName)
        parcel.writeString(displayName)
        if (distanceKm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distanceKm)
        }
        parcel.writeString(stationPhoneNumber)
        if (hasStationDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasStationDiscount) 1 else 0)
        }
        // A list is written as a flag, its size, then each campaign in turn, so an empty list
        // arrives back as an empty list rather than null.
        if (campaigns == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(campaigns.size)
            for (campaign in campaigns) {
                campaign.writeToParcel(parcel, flags)
            }
        }
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }
        parcel.writeString(stationDistance)
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        // isSelected cannot be null, so it is written last with no presence flag.
        parcel.writeInt(if (isSelected) 1 else 0)
    }



    /**
     * copyUnselected keeps every other field, and because copy runs the primary constructor the
     * cluster position, title and snippet are derived again.
     */
    companion object CREATOR : Parcelable.Creator<Station> {
        /**
         * Returns a copy of the given station with the selection cleared.
         */
        fun copyUnselected(station: Station): Station =
            station.copy(
                stationId = station.stationId,
                stationName = station.stationName,
                displayName = station.displayName,
                distanceKm = station.distanceKm,
                stationPhoneNumber = station.stationPhoneNumber,
                hasStationDiscount = station.hasStationDiscount,
                campaigns = station.campaigns,
                distance = station.distance,
                stationDistance = station.stationDistance,
                latitude = station.latitude,
                longitude = station.longitude,
                isSelected = false
            )

        override fun createFromParcel(parcel: Parcel): Station {
            return Station(parcel)
        }

        override fun newArray(size: Int): Array<Station?> {
            return arrayOfNulls(size)
        }
    }
}
