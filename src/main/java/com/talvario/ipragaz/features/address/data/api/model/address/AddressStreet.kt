/*
 * Serializable API model for a street, with a nullable isocode and name.
 */
package com.talvario.ipragaz.features.address.data.api.model.address

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AddressStreet(
    val isocode: String?,
    val name: String?
)
