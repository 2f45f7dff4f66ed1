/*
 * Holds one filter entry with an id, a title and a nullable selection flag, and copies it through
 * an Android Parcel. The Parcel constructor must read fields in the order writeToParcel writes
 * them, and CREATOR rebuilds instances through that constructor.
 */
package com.talvario.ipragaz.features.products.model

import android.os.Parcel
import android.os.Parcelable

data class Filter(
    val filterId: String?,
    val filterTitle: String?,
    var isSelected: Boolean?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run{
            writeString(filterId)
            writeString(filterTitle)
            // Nullable boolean: presence flag followed by the value
            val selected = isSelected
            if (selected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (selected) 1 else 0)
            }
        }
    }

    companion object CREATOR: Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            return Filter(parcel)
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }

    }


}
