/*
 * Holds a coupon's title, detail, id, optional mobile code, last-use date, rules and an optional
 * added state, and round-trips them through a Parcel in one shared field order.
 */
package com.talvario.ipragaz.features.basket.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Coupon(
    val couponTitle: String,
    val couponDetail: String,
    val couponId: Int,
    val mobileCode : String? = null,
    val lastUseDate: String? = null,
    val rules: String? = null,
    val isAdded: Boolean? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            return Coupon(
                couponTitle = parcel.readString()!!,
                couponDetail = parcel.readString()!!,
                couponId = parcel.readInt(),
                mobileCode = parcel.readString(),
                lastUseDate = parcel.readString(),
                rules = parcel.readString(),
                isAdded = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(couponTitle)
        out.writeString(couponDetail)
        out.writeInt(couponId)
        out.writeString(mobileCode)
        out.writeString(lastUseDate)
        out.writeString(rules)
        // Writes 1,1 for true, 1,0 for false and a single 0 for null, the layout createFromParcel
        // expects.
        isAdded?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
    }
}
