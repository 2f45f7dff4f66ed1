/*
 * Decodes the JSON field entry into entryResponse, a required list of EntryResponse items.
 */
package com.talvario.ipragaz.features.user.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DescriptionParamsResponse(
    @SerialName("entry")
    val entryResponse: List<EntryResponse>
)
