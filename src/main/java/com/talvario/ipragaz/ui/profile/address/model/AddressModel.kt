/*
 * Parcelable sealed choice between adding a new address and editing a given Address, passable
 * between Android screens.
 */
package com.talvario.ipragaz.ui.profile.address.model

import android.os.Parcelable
import com.talvario.ipragaz.features.address.domain.model.Address
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class AddressModel : Parcelable {
    data object AddAddress : AddressModel()

    data class EditAddress(
        val address: Address
    ) : AddressModel()
}
