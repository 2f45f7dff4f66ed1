/*
 * A NavDirections for one nav-graph action. Its arguments bundle is rebuilt on every read and
 * holds the open type as a Parcelable under openType, which the sheet must read by that same key.
 */
package com.talvario.ipragaz.ui.profile.contactus

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talvario.ipragaz.R
import com.talvario.ipragaz.ui.onboard.address.model.CityAndDistrictModel

/**
 * From the contact form to the city and district sheet, opened for a city or for a city's
 * districts.
 */
data class CityAndDistrictAction(val openType: CityAndDistrictModel) : NavDirections {
    override val actionId: Int = R.id.action_contactUsFragment_to_cityAndDistrictSelectBottomSheet

    override val arguments: Bundle
        get() = Bundle().apply { putParcelable("openType", openType) }
}
