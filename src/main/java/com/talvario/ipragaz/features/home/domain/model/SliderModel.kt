/*
 * Carries one slider entry's content type, path, optional link and optional badge list through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the same sequence: type
 * name, path, link, a null flag, then the badge count and each badge.
 */
package com.talvario.ipragaz.features.home.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SliderModel(
    val contentType: ContentType,
    val path: String,
    val urlLink: String?,
    val badges: ArrayList<Ticket>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentType.name)
        parcel.writeString(path)
        parcel.writeString(urlLink)

        // A 0/1 flag keeps a null badge list distinct from an empty one, since an empty list
        // writes 1 followed by size 0.
        if (badges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(badges.size)
            badges.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SliderModel> {
            override fun createFromParcel(parcel: Parcel): SliderModel {
                val contentType = ContentType.valueOf(parcel.readString()!!)
                val path = parcel.readString()!!
                val urlLink = parcel.readString()

                val badgesList = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Each badge is read back through Ticket's CREATOR, matching the per-badge
                    // writeToParcel calls above.
                    ArrayList<Ticket>(size).apply {
                        repeat(size) {
                            add(Ticket.CREATOR.createFromParcel(parcel))
                        }
                    }
                }

                return SliderModel(contentType, path, urlLink, badgesList)
            }

            override fun newArray(size: Int): Array<SliderModel?> = arrayOfNulls(size)
        }
    }
}
