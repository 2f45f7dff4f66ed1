/*
 * Parcelable sealed hierarchy naming which address level is being picked. CitySelect needs no
 * parent, while each other step carries the id of the level above it.
 */
package com.talvario.ipragaz.ui.onboard.address.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CityAndDistrictModel(): Parcelable {

    @Parcelize
    data class DistrictSelect(
        val cityId:String
    ): CityAndDistrictModel()


    @Parcelize
    data class NeighborhoodSelect(
        val districtId:String
    ): CityAndDistrictModel()

    @Parcelize
    data class StreetSelect(
        val neighborhoodId:String
    ): CityAndDistrictModel()

    @Parcelize
    data object CitySelect: CityAndDistrictModel()

}
