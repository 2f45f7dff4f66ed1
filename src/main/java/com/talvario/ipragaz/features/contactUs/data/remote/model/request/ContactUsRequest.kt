/*
 * Request model for a contact form that nests City, County and Subject objects beside plain
 * strings, with every field nullable.
 */
package com.talvario.ipragaz.features.contactUs.data.remote.model.request

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ContactUsRequest(
    val city: City?,
    val county: County?,
    val email: String?,
    val message: String?,
    val name: String?,
    val phoneNumber: String?,
    val subject: Subject?
)
