/*
 * Holds one technical specification as a name and value pair. It parcels the pair as two strings,
 * name then value, and the creator reads them back in that order. Either string may be null,
 * because Parcel strings carry their own null marker.
 */
package com.talvario.ipragaz.features.home.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProductTechnicals(
    val name:String?,
    val value:String?
):Parcelable {

    class ProductTechnicalsCreator : Parcelable.Creator<ProductTechnicals> {
        override fun createFromParcel(parcel: Parcel): ProductTechnicals {
            return ProductTechnicals(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductTechnicals?> = arrayOfNulls(size)

    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeString(value)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductTechnicals> = ProductTechnicalsCreator()

    }

}
