/*
 * Groups the campaign and coupon lists offered for a basket with an optional pick-up flag and its
 * description, and parcels them in a fixed sequence. Both lists, including coupons, are written
 * and read as Campaign records, and the reader consumes campaigns, coupons, the pick-up flag and
 * the description strictly in writeToParcel's order.
 */
package com.talvario.ipragaz.features.basket.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DeliveryModel(val campaigns: List<Campaign>? = null, val coupons: List<Campaign>? = null, val isPickUpOrder: Boolean? = null,val isPickUpOrderDescription: String? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DeliveryModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryModel {
            // Each list is a presence int, then a size, then that many Campaign records: two
            // campaigns give 1, 2 and two records, an empty list gives 1, 0, and null gives only
            // 0.
            val campaigns = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Campaign>(size).apply {
                    repeat(size) {
                        add(Campaign.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val coupons = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Campaign>(size).apply {
                    repeat(size) {
                        add(Campaign.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // The pick-up flag and description are read inside the argument list from left to
            // right, so the flag's ints are consumed before the string, as they were written.
            return DeliveryModel(campaigns, coupons,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },parcel.readString())
        }

        override fun newArray(size: Int): Array<DeliveryModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        campaigns?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
        coupons?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
        isPickUpOrder?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        out.writeString(isPickUpOrderDescription)
    }
}
