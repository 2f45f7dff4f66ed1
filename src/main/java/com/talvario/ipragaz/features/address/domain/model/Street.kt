/*
 * Passes a street's id and optional name between Android components by writing both as strings to
 * a Parcel and reading them back in the same order.
 */
package com.talvario.ipragaz.features.address.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Street(
    var streetId: String,
    val streetName: String?
) : Parcelable {

    // Parcelable boilerplate
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(streetId)
        dest.writeString(streetName)
    }
    companion object CREATOR : Parcelable.Creator<Street> {
        /**
         * Reads must match the write order, id then name; the id read is asserted non-null, so a
         * parcel that yields null there throws.
         */
        override fun createFromParcel(source: Parcel) = Street(source.readString()!!, source.readString())
        override fun newArray(size: Int) = arrayOfNulls<Street?>(size)
    }
}
