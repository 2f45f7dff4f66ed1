/*
 * Holds a neighborhood's isocode and name, either of which may be null.
 */
package com.talvario.ipragaz.features.address.data.api.model.address

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AddressNeighborhood(
    val isocode: String?,
    val name: String?
)
