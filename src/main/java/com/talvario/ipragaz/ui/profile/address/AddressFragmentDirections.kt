package com.talvario.ipragaz.ui.profile.address

import androidx.navigation.NavDirections
import app.ui.address.AddressToDetailActionArgs
import com.talvario.ipragaz.ui.profile.address.model.AddressModel

/**
 * The address list's ways out.
 */
object AddressFragmentDirections {

    /**
     * The detail screen, opened for a new address.
     */
    fun toDetailAddressFragment(): NavDirections = AddressToDetailActionArgs(AddressModel.AddAddress)
}
