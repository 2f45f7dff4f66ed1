/*
 * Holds an info dialog's closability and texts, and turns them into and out of a Parcel;
 * writeToParcel and CREATOR must use the same field order.
 */
package com.talvario.ipragaz.ui.dialog.info.model

import android.os.Parcel
import android.os.Parcelable

data class InfoDialog(
    val isClosable: Boolean,
    val title: String,
    val description: String,
    val positiveButtonText: String,
) : Parcelable {

    companion object {

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<InfoDialog> = object : Parcelable.Creator<InfoDialog> {

            // Reads fields in the order they were written: a 0 becomes false and any other int
            // becomes true, and a null string throws at !!.
            override fun createFromParcel(parcel: Parcel) = InfoDialog(
                isClosable = parcel.readInt() != 0,
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                positiveButtonText = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<InfoDialog?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The flag is written as an int, 1 or 0.
            writeInt(if (isClosable) 1 else 0)
            writeString(title)
            writeString(description)
            writeString(positiveButtonText)
        }
    }
}
