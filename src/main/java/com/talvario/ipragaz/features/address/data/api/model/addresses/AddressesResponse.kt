/*
 * Serializable API response that wraps a list of AddressModel entries; @Keep stops code shrinking
 * from removing or renaming it.
 */
package com.talvario.ipragaz.features.address.data.api.model.addresses

import androidx.annotation.Keep
import com.talvario.ipragaz.features.address.data.api.model.address.AddressModel
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AddressesResponse(
    val addresses: List<AddressModel>
)
