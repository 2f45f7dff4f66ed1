/*
 * Serializable county record; isocode is a var, so it can be reassigned after creation, unlike
 * name.
 */
package com.talvario.ipragaz.features.address.data.api.model.address

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AddressCounty(
    var isocode: String?,
    val name: String?
)
