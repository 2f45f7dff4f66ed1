/*
 * Holds what the discount sheet shows and makes it Parcelable by hand, so it can travel in
 * fragment arguments. writeToParcel and createFromParcel must keep one field order: isClosable,
 * title, description, code, date, then hyperlinkUrl.
 */
package com.talvario.ipragaz.ui.dialog.discountcode.model

import android.os.Parcel
import android.os.Parcelable

data class DiscountDialog(
    val isClosable: Boolean,
    val title: String,
    val description: String,
    @JvmField
    val code: String,
    val date: String,
    val hyperlinkUrl: String?,
) : Parcelable {
    /**
     * The link the dialog's button opens, by the name the click listener reads.
     */
    @JvmField
    val url: String? = hyperlinkUrl

    override fun describeContents(): Int {
        return 0
    }

    /**
     * url is not written to the parcel. It is derived again from hyperlinkUrl when the constructor
     * runs on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0, and it is read back as != 0.
        out.writeInt(if (isClosable) 1 else 0)
        out.writeString(title)
        out.writeString(description)
        out.writeString(code)
        out.writeString(date)
        // This is the only nullable field, so it is written last and read without !!.
        out.writeString(hyperlinkUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscountDialog?> {
            override fun createFromParcel(parcel: Parcel): DiscountDialog {
                // Reads in the write order. The !! calls hold for parcels from writeToParcel,
                // because those four strings come from non-null properties.
                return DiscountDialog(
                    isClosable = parcel.readInt() != 0,
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    code = parcel.readString()!!,
                    date = parcel.readString()!!,
                    hyperlinkUrl = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<DiscountDialog?> {
                return arrayOfNulls(size)
            }
        }
    }
}
