/*
 * Parcelable city with a required id and an optional name, written and read back as two strings in
 * the same order.
 */
package com.talvario.ipragaz.features.address.domain.model

import android.os.Parcel
import android.os.Parcelable

data class City(
    var cityId: String,
    val cityName: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = object : Parcelable.Creator<City> {
            override fun createFromParcel(source: Parcel): City {
                // readString()!! throws if the id slot holds null; writeToParcel only ever puts a
                // non-null cityId there.
                return City(
                    source.readString()!!,
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<City?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cityId)
        out.writeString(cityName)
    }
}
