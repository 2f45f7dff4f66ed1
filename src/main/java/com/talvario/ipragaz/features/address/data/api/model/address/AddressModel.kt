/*
 * Holds one address decoded by kotlinx.serialization, with city, county, neighborhood and street
 * as nested serializable objects, and the JSON key firstName read into user, which stays null when
 * absent.
 */
package com.talvario.ipragaz.features.address.data.api.model.address

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AddressModel(
    val id: String?,
    val addressTitle: String?,
    val apartmentNumber: Int?,
    val buildingNumber: String?,
    val city: AddressCity?,
    val county: AddressCounty?,
    val floor: Int?,
    val defaultAddress: Boolean,
    val line1: String?,
    val neighborhood: AddressNeighborhood?,
    val street: AddressStreet?,
    @SerialName("firstName")
    val user: String? = null
)
