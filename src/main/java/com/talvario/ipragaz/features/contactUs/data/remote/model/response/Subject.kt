/*
 * Holds one contact-us subject read from the JSON keys "code" and "name", either of which may be
 * null.
 */
package com.talvario.ipragaz.features.contactUs.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Subject(

	@SerialName("code")
	val code: String?,

	@SerialName("name")
	val name: String?

)
