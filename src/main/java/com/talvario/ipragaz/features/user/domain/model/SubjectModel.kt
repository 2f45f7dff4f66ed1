/*
 * Carries a nullable code and name as a Parcelable. writeToParcel writes the code then the name,
 * and createFromParcel reads them in that order. Both are Strings, so a mismatch in order would
 * swap the fields without failing.
 */
package com.talvario.ipragaz.features.user.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SubjectModel(
    val code: String?,
    val name: String?
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubjectModel> {
            override fun createFromParcel(parcel: Parcel): SubjectModel {
                return SubjectModel(
                    code = parcel.readString(),
                    name = parcel.readString()
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<SubjectModel>(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
    }
}
