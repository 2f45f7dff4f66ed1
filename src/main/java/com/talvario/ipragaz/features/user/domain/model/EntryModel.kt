/*
 * Holds a nullable key/value string pair as a Parcelable. writeToParcel writes the key then the
 * value, and CREATOR reads them back in that order. Both fields are Strings, so a change to the
 * order on one side only would silently swap them.
 */
package com.talvario.ipragaz.features.user.domain.model

import android.os.Parcel
import android.os.Parcelable

data class EntryModel(
    val keyResponse: String?,
    val valueResponse: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EntryModel> {
            override fun createFromParcel(parcel: Parcel): EntryModel {
                return EntryModel(
                    keyResponse = parcel.readString(),
                    valueResponse = parcel.readString()
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<EntryModel>(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keyResponse)
        dest.writeString(valueResponse)
    }
}
