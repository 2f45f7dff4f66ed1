/*
 * Holds a code and a real price as nullable strings and lets Android pass them through a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.talvario.ipragaz.features.home.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DepozitoProductRelationModel(val code: String?,val realPrice: String?): Parcelable{
    /**
     * Reads in write order, code first and then realPrice; readString can return null, which fits
     * the nullable fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(realPrice)

    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Android finds this creator by the CREATOR name and uses it to rebuild instances from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<DepozitoProductRelationModel>{
        override fun createFromParcel(parcel: Parcel): DepozitoProductRelationModel {
            return DepozitoProductRelationModel(parcel)
        }

        override fun newArray(size: Int): Array<DepozitoProductRelationModel?> {
            return arrayOfNulls(size)
        }


    }

}
