/*
 * Domain address that can travel inside an Android Parcel, for example in a Bundle or Intent
 * extra. writeToParcel writes the fields one after another in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order to rebuild the object, so any
 * change to one side must be mirrored on the other. Nested City, County, Neighbourhood and Street
 * objects are written inline by their own writeToParcel and read back through their CREATORs.
 */
package com.talvario.ipragaz.features.address.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val addressId: String?,
    var addressName: String?,
    val city: City?,
    var county: County?,
    var neighbourhood: Neighbourhood?,
    var street: Street?,
    var floorNo: Int?,
    val defaultAddress: Boolean = true,
    var apartmentNo: Int?,
    var buildingNo: String?,
    var addressDescription: String?,
    var isChecked: Boolean? = false,
    val formatedAddress: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(source: Parcel): Address {
                // Arguments are read in constructor order, matching writeToParcel. Each nullable
                // value is preceded by an int flag where 0 means null, so a floorNo of 3 arrives
                // as 1 then 3, while a null floorNo arrives as a single 0. defaultAddress has no
                // flag, and any nonzero int reads as true.
                return Address(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else City.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else County.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else Neighbourhood.CREATOR.createFromParcel(
                        source
                    ),
                    if (source.readInt() == 0) null else Street.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(addressId)
        out.writeString(addressName)
        if (city == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            city.writeToParcel(out, flags)
        }
        // The var is copied into a local so Kotlin can smart-cast it to non-null inside the
        // branch; city is a val, so it needed no copy.
        val county = this.county
        if (county == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            county.writeToParcel(out, flags)
        }
        val neighbourhood = this.neighbourhood
        if (neighbourhood == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            neighbourhood.writeToParcel(out, flags)
        }
        val street = this.street
        if (street == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            street.writeToParcel(out, flags)
        }
        val floorNo = this.floorNo
        if (floorNo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(floorNo)
        }
        // No presence flag here because defaultAddress is non-null; true is written as 1 and false
        // as 0.
        out.writeInt(if (defaultAddress) 1 else 0)
        val apartmentNo = this.apartmentNo
        if (apartmentNo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(apartmentNo)
        }
        out.writeString(buildingNo)
        out.writeString(addressDescription)
        // The nullable Boolean takes two ints, a presence flag and then the value, so false is
        // written as 1, 0 and null as a single 0.
        val isChecked = this.isChecked
        if (isChecked == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isChecked) 1 else 0)
        }
        out.writeString(formatedAddress)
    }
}
