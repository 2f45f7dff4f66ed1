/*
 * Wraps a list of stations so it can travel as one Parcelable, writing the count and then each
 * station through Station's own parcel code.
 */
package com.talvario.ipragaz.features.stations.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Stations(
    val station: List<Station>
) : Parcelable {
     /**
      * Reads the count first, then builds that many stations from consecutive parcel data,
      * matching writeToParcel.
      */
     constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { Station.CREATOR.createFromParcel(parcel) }
     )


    /**
     * An empty list writes only a count of zero.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(station.size)
        for (item in station) {
            item.writeToParcel(parcel, flags)
        }

    }

    /**
     * The same list under the name the station list and its arguments read.
     */
    @JvmField
    val stations: List<Station> = station

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Stations> {
        override fun createFromParcel(parcel: Parcel): Stations {
            return Stations(parcel)
        }

        override fun newArray(size: Int): Array<Stations?> {
            return arrayOfNulls(size)
        }
    }
}
