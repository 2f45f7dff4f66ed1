/*
 * Describes a basket campaign offer with its availability, coupon and delivery flags, and parcels
 * it field by field in a fixed order that createFromParcel reads back identically.
 */
package com.talvario.ipragaz.features.basket.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Campaign(
    val campaignTitle: String,
    val campaignDetail: String,
    val campaignId: Int,
    val campaignStationId: String? = null,
    val couponId: String? = null,
    val isAvailable: Boolean,
    val isCoupon: Boolean,
    val isDelivery: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Campaign> {
        override fun createFromParcel(parcel: Parcel): Campaign {
            return Campaign(
                campaignTitle = parcel.readString()!!,
                campaignDetail = parcel.readString()!!,
                campaignId = parcel.readInt(),
                campaignStationId = parcel.readString(),
                couponId = parcel.readString(),
                isAvailable = parcel.readInt() != 0,
                isCoupon = parcel.readInt() != 0,
                isDelivery = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Campaign?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(campaignTitle)
        out.writeString(campaignDetail)
        out.writeInt(campaignId)
        out.writeString(campaignStationId)
        out.writeString(couponId)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true. Strings need no presence flag because writeString and readString
        // carry null themselves.
        out.writeInt(if (isAvailable) 1 else 0)
        out.writeInt(if (isCoupon) 1 else 0)
        out.writeInt(if (isDelivery) 1 else 0)
    }
}
