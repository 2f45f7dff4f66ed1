/*
 * Parcelable county with a required id and an optional display name, flattened into two strings
 * that are read back in the same order they were written.
 */
package com.talvario.ipragaz.features.address.domain.model

import android.os.Parcel
import android.os.Parcelable

data class County(
    var countyId: String,
    val countyName: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<County> = object : Parcelable.Creator<County> {
            override fun createFromParcel(source: Parcel): County {
                // The id is read with !!, so a null in the first slot fails at once; writeToParcel
                // always writes the non-null countyId there.
                return County(
                    source.readString()!!,
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<County?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(countyId)
        out.writeString(countyName)
    }
}
