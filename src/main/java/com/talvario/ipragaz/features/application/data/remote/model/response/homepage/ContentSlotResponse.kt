/*
 * Maps the JSON key "components" of one content slot to the wrapper that holds its component list.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ContentSlotResponse(
    @SerialName("components")
    val componentsResponse: ComponentsResponse?
)
