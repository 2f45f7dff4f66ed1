/*
 * Holds the list read from the JSON key "component"; the list may be null, so callers must check
 * it.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ComponentsResponse(
    @SerialName("component")
    val componentResponse: List<ComponentResponse>?
)
