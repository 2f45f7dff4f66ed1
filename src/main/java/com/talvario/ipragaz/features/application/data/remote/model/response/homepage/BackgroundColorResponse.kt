/*
 * Decodes one homepage color entry, mapping the JSON key "hexCode" to a nullable string, so a JSON
 * null becomes null.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BackgroundColorResponse(
    @SerialName("hexCode")
    val hexCodeResponse: String?,
)
