/*
 * Holds a permission entry with all-nullable fields, of which only isChecked can be changed, and
 * makes it Parcelable. writeToParcel and CREATOR must handle the fields in the same order:
 * description, id, isChecked, name, version, code, isConsentGiven. Strings go through writeString
 * and readString, which carry null on their own, while the Boolean and Int fields use a flag int
 * first.
 */
package com.talvario.ipragaz.features.user.domain.model

import android.os.Parcel
import android.os.Parcelable

data class PermissionModel(
    val description: String?,
    val id: String?,
    var isChecked: Boolean?,
    val name: String?,
    val version: Int?,
    val code: String?,
    val isConsentGiven: Boolean?
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PermissionModel> {
            override fun createFromParcel(parcel: Parcel): PermissionModel {
                // Each flagged field reads one flag int and, only when it is nonzero, a second
                // value int. For example, isChecked = true is written as 1, 1 and read back as
                // true, while null is written as a single 0 and nothing more is read.
                return PermissionModel(
                    description = parcel.readString(),
                    id = parcel.readString(),
                    isChecked = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    name = parcel.readString(),
                    version = if (parcel.readInt() == 0) null else parcel.readInt(),
                    code = parcel.readString(),
                    isConsentGiven = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<PermissionModel>(size)
        }
    }
    override fun describeContents() = 0
    // Nullable values are written as a presence flag followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(id)
        val checked = isChecked
        if (checked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (checked) 1 else 0)
        }
        dest.writeString(name)
        if (version == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(version)
        }
        dest.writeString(code)
        if (isConsentGiven == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isConsentGiven) 1 else 0)
        }
    }
}
