/*
 * Wraps the single content slot found under the JSON key "contentSlot"; both this slot and its
 * contents may be null.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response.homepage

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ContentSlotsResponse(
    @SerialName("contentSlot")
    val contentSlotResponse: ContentSlotResponse?
)
