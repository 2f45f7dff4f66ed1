/*
 * Serializable city record whose isocode and name both accept null values.
 */
package com.talvario.ipragaz.features.address.data.api.model.address

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AddressCity(
    val isocode: String?,
    val name: String?
)
