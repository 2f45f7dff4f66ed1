/*
 * Parcelable neighbourhood with a required id and an optional name, serialized as two consecutive
 * strings that createFromParcel reads back in the order writeToParcel wrote them.
 */
package com.talvario.ipragaz.features.address.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Neighbourhood(
    var neighbourId: String,
    val neighbourName: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Neighbourhood> = object : Parcelable.Creator<Neighbourhood> {
            override fun createFromParcel(source: Parcel): Neighbourhood {
                // The first string becomes neighbourId and must be non-null because of !!, and the
                // second, nullable one becomes neighbourName.
                return Neighbourhood(
                    source.readString()!!,
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<Neighbourhood?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(neighbourId)
        out.writeString(neighbourName)
    }
}
