/*
 * Request body naming a consent template by id and version.
 */
package com.talvario.ipragaz.features.user.data.remote.model.request

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys are id and version, not the property names.
 */
@Keep
@Serializable
data class ConsentTemplateRequest(
    @SerialName("id")
    val idResponse: String?,
    @SerialName("version")
    val versionResponse: Int?,
)
