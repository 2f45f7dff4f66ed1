/*
 * Root of the homepage reply: contentSlots, contentSlot, components and component lead in turn to
 * the list, and each step may be null.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class HomePageResponse(
    @SerialName(value = "contentSlots")
    val contentSlotsResponse: ContentSlotsResponse?
)
