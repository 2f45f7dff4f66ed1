/*
 * Wraps the JSON "subjects" array and decodes each element as a Subject. The list itself cannot be
 * null.
 */
package com.talvario.ipragaz.features.contactUs.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SubjectsResponse(

	@SerialName("subjects")
	val subjects: List<Subject>

)
