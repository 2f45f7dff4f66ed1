/*
 * Carries one campaign's details between Android components as a Parcelable. writeToParcel writes
 * every field in declaration order, and the private parcel constructor reads them back in exactly
 * that order, so the two must change together. Nullable booleans and the nullable slider get an
 * int presence flag first. Each list gets its size first, then every element through its own
 * writeToParcel or CREATOR.
 */
package com.talvario.ipragaz.features.campaigns.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.talvario.ipragaz.features.home.domain.model.Product
import com.talvario.ipragaz.features.home.domain.model.SliderModel
import com.talvario.ipragaz.features.home.domain.model.Ticket
import com.talvario.ipragaz.features.stations.domain.model.Station

data class CampaignModel(
    val id: String,
    val endDate: String,
    val pointEndDate: String,
    val buttonName: String?,
    val campaignId: Int,
    val campaignType: CampaignType,
    val isJoined: Boolean?,
    val title: String,
    val howToTakeCode: String?,
    val shortDescription: String,
    val longDescription: String,
    val code: String?,
    val campaignConditionsCode: String?,
    val tickets: List<Ticket>,
    val slider: SliderModel?,
    val goUrl: String?,
    val stations: List<Station>,
    val products: List<Product>
) : Parcelable {
    /**
     * Each read takes the next value in the parcel, so its type and position must match the
     * corresponding write, or every later field is read from the wrong place.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        CampaignType.valueOf(parcel.readString()!!),
        // A presence flag precedes the value of the nullable boolean
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        mutableListOf<Ticket>().apply {
            // The count written before the list sets how many elements are read; a count of 0
            // leaves the list empty.
            repeat(parcel.readInt()) {
                add(Ticket.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { SliderModel.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        mutableListOf<Station>().apply {
            repeat(parcel.readInt()) {
                add(Station.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<Product>().apply {
            repeat(parcel.readInt()) {
                add(Product.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(endDate)
        parcel.writeString(pointEndDate)
        parcel.writeString(buttonName)
        parcel.writeInt(campaignId)
        // The constant name is written, not its type string, because the reader rebuilds the value
        // with CampaignType.valueOf.
        parcel.writeString(campaignType.name)
        // Example: null writes only 0; true writes 1 then 1; false writes 1 then 0, which the
        // constructor reads back as false.
        if (isJoined == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isJoined) 1 else 0)
        }
        parcel.writeString(title)
        parcel.writeString(howToTakeCode)
        parcel.writeString(shortDescription)
        parcel.writeString(longDescription)
        parcel.writeString(code)
        parcel.writeString(campaignConditionsCode)
        parcel.writeInt(tickets.size)
        tickets.forEach { it.writeToParcel(parcel, flags) }
        // The flag 1 goes before the slider's own data so the reader knows to call
        // SliderModel.CREATOR; 0 alone stands for no slider.
        slider?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(goUrl)
        parcel.writeInt(stations.size)
        stations.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(products.size)
        products.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignModel> = object : Parcelable.Creator<CampaignModel> {
            override fun createFromParcel(parcel: Parcel): CampaignModel {
                return CampaignModel(parcel)
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<CampaignModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The campaign's code as the analytics events name it.
     */
    val campaignCode: String? get() = code
}
