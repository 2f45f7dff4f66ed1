/*
 * Decodes a text colour object whose JSON key "hexCode" fills the nullable hexCodeResponse
 * property.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TextColorResponse(
    @SerialName("hexCode")
    val hexCodeResponse: String?,
)
