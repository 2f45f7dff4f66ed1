/*
 * Deserializes a reply whose "entry" array becomes a nullable list of EntryResponse key/value
 * pairs.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DynamicTextResponse(
    @SerialName("entry")
    val entryResponse: List<EntryResponse>?
)
