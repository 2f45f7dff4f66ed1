/*
 * One key/value pair from the "entry" array, read from the JSON fields "key" and "value", each of
 * which may be null.
 */
package com.talvario.ipragaz.features.application.data.remote.model.response

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class EntryResponse(
    @SerialName("key")
    val keyResponse: String?,
    @SerialName("value")
    val valueResponse: String?
)
