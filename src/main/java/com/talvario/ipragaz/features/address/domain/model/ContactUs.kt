/*
 * Parcelable contact form payload made of seven non-null strings: city and county ids, email,
 * message, name, phone number and subject code. writeToParcel writes them in constructor order,
 * and createFromParcel reads them back in that same order.
 */
package com.talvario.ipragaz.features.address.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ContactUs(
    @JvmField
    var cityId: String,
    @JvmField
    var countyId: String,
    val email: String,
    val message: String,
    val name: String,
    val phoneNumber: String,
    @JvmField
    var subjectCode: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactUs> = object : Parcelable.Creator<ContactUs> {
            override fun createFromParcel(source: Parcel): ContactUs {
                // Every slot uses !!, so a parcel with a null string at any position throws
                // NullPointerException instead of producing a partial object.
                return ContactUs(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ContactUs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cityId)
        out.writeString(countyId)
        out.writeString(email)
        out.writeString(message)
        out.writeString(name)
        out.writeString(phoneNumber)
        out.writeString(subjectCode)
    }
}
