/*
 * Holds a badge's optional icon path, title and colour strings and moves them through an Android
 * Parcel. The write and read sides use the same field order, and SliderModel reuses both to nest
 * badges.
 */
package com.talvario.ipragaz.features.home.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Ticket(
    val iconPath: String?,
    val title: String?,
    val backgroundColor: String?,
    val textColor: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconPath)
        parcel.writeString(title)
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Ticket> {
            override fun createFromParcel(parcel: Parcel): Ticket {
                // Arguments are read positionally, so the first string becomes iconPath and the
                // last textColor. A null written by writeString comes back as null.
                return Ticket(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Ticket?> = arrayOfNulls(size)
        }
    }
}
