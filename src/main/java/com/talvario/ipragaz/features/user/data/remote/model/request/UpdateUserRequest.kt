/*
 * A request body for updating the user. The three optional constructor fields and the mutable
 * properties below travel together.
 */
package com.talvario.ipragaz.features.user.data.remote.model.request

import androidx.annotation.Keep
import com.talvario.ipragaz.features.address.data.api.model.CityResponse
import com.talvario.ipragaz.features.address.data.api.model.CountyResponse
import kotlinx.serialization.Serializable

/**
 * A partial update of the current user: only the fields set are sent.
 */
@Keep
@Serializable
data class UpdateUserRequest(
    val flashFirst: Boolean? = null,
    val city: CityResponse? = null,
    val district: CountyResponse? = null,
) {
    /**
     * kotlinx.serialization also serializes body properties that have backing fields, so values
     * set after construction are part of the body.
     */
    var firstName: String? = null
    var lastName: String? = null
    var phone: String? = null
    var email: String? = null
    var birthDate: String? = null

    // The district under the name the guest's local update reads it by.
    val county: CountyResponse? get() = district
}
